/*
 * Holds typed references to the root and the text container of the view_holder_new_draw layout,
 * with static factories that inflate the layout or attach to an existing copy. All paths end in
 * the library's inflateInternal or bind, which return an instance whose two final fields are
 * filled through the protected constructor; the overloads without a component use
 * DataBindingUtil's default one.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewHolderNewDrawBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout newDrawTextContainer;

  /**
   * Reached only from subclasses, which pass the views already found in the layout.
   */
  protected ViewHolderNewDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout newDrawTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.newDrawTextContainer = newDrawTextContainer;
  }

  /**
   * root is used for layout params, and the inflated view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ViewHolderNewDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderNewDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderNewDrawBinding>inflateInternal(inflater, R.layout.view_holder_new_draw, root, attachToRoot, component);
  }

  /**
   * No parent: the root view is returned detached.
   */
  @NonNull
  public static ViewHolderNewDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderNewDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderNewDrawBinding>inflateInternal(inflater, R.layout.view_holder_new_draw, null, false, component);
  }

  /**
   * view must already be the root of an inflated view_holder_new_draw layout.
   */
  public static ViewHolderNewDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderNewDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderNewDrawBinding)bind(component, view, R.layout.view_holder_new_draw);
  }
}
