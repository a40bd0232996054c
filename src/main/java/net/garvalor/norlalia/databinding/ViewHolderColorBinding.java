/*
 * Typed handle over the view_holder_color layout, whose single view is exposed as colorView. The
 * static inflate methods build the layout and its binding in one step, and bind wraps an existing
 * view tree from that layout. Each overload lacking a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking counterpart.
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

public abstract class ViewHolderColorBinding extends ViewDataBinding {
  @NonNull
  public final View colorView;

  protected ViewHolderColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
  }

  @NonNull
  public static ViewHolderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root before returning; with false,
    // attaching it is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderColorBinding>inflateInternal(inflater, R.layout.view_holder_color, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ViewHolderColorBinding>inflateInternal(inflater, R.layout.view_holder_color, null, false, component);
  }

  public static ViewHolderColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around view.
    return (ViewHolderColorBinding)bind(component, view, R.layout.view_holder_color);
  }
}
