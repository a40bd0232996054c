/*
 * Gives typed access to the two views of the view_holder_space layout, a ConstraintLayout
 * container and a Space, through a data binding that has no bound variables. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.view_holder_space. Every bind
 * overload ends in the library's bind with that same layout id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewHolderSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space space;

  /**
   * Stores the views handed in by a concrete subclass; nothing is looked up or inflated here.
   */
  protected ViewHolderSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.space = space;
  }

  @NonNull
  public static ViewHolderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSpaceBinding>inflateInternal(inflater, R.layout.view_holder_space, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned without being attached to
    // any view group.
    return ViewDataBinding.<ViewHolderSpaceBinding>inflateInternal(inflater, R.layout.view_holder_space, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default binding component.
   */
  public static ViewHolderSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderSpaceBinding)bind(component, view, R.layout.view_holder_space);
  }
}
