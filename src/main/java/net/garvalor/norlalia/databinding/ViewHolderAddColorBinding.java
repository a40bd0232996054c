/*
 * Wraps the view_holder_add_color layout so a holder can reach its ColorPencilView through a typed
 * field instead of a view lookup. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads go through the static bind helper with the same id.
 * The shorter overloads only supply DataBindingUtil's default component.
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
import net.garvalor.norlalia.draw.common.customview.ColorPencilView;

public abstract class ViewHolderAddColorBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it keeps pointing at the pencil view that was
   * resolved when the binding was built.
   */
  public final ColorPencilView colorPencilView;

  protected ViewHolderAddColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPencilView colorPencilView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPencilView = colorPencilView;
  }

  @NonNull
  public static ViewHolderAddColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAddColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies layout
    // parameters and the caller attaches the view.
    return ViewDataBinding.<ViewHolderAddColorBinding>inflateInternal(inflater, R.layout.view_holder_add_color, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAddColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAddColorBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
    // Passes a null parent with attachToRoot false, so the root is not added to any ViewGroup and
    // the caller must attach it.
    return ViewDataBinding.<ViewHolderAddColorBinding>inflateInternal(inflater, R.layout.view_holder_add_color, null, false, component);
  }

  public static ViewHolderAddColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderAddColorBinding bind(@NonNull View view, @NonNull Object component) {
    // The cast to this type assumes the view is the root of a view_holder_add_color layout.
    return (ViewHolderAddColorBinding)bind(component, view, R.layout.view_holder_add_color);
  }
}
