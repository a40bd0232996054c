/*
 * Typed handle over the view_holder_draw_menu layout, whose one DotTextView is exposed as
 * titleTextView. The static inflate methods create the layout with its binding, and bind wraps a
 * view tree already inflated from that layout. Overloads lacking a component argument hand
 * DataBindingUtil.getDefaultComponent() to the component-taking overloads, which pass the layout
 * id to the data binding library.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

public abstract class ViewHolderDrawMenuBinding extends ViewDataBinding {
  @NonNull
  public final DotTextView titleTextView;

  protected ViewHolderDrawMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewHolderDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only provides layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDrawMenuBinding>inflateInternal(inflater, R.layout.view_holder_draw_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDrawMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root has no parent layout parameters and is not attached.
    return ViewDataBinding.<ViewHolderDrawMenuBinding>inflateInternal(inflater, R.layout.view_holder_draw_menu, null, false, component);
  }

  public static ViewHolderDrawMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDrawMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view.
    return (ViewHolderDrawMenuBinding)bind(component, view, R.layout.view_holder_draw_menu);
  }
}
