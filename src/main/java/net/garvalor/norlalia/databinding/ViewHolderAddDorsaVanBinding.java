/*
 * Wraps the view_holder_add_my_palette layout and exposes a ConstraintLayout from it through a
 * typed field. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and bind resolves an existing view against the same id. The shorter overloads only fill in
 * DataBindingUtil's default component.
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

public abstract class ViewHolderAddDorsaVanBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so a holder can keep the reference for as long as it
   * keeps the binding.
   */
  public final ConstraintLayout container;

  protected ViewHolderAddDorsaVanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ViewHolderAddDorsaVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAddDorsaVanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // Both paths that name a layout use view_holder_add_my_palette. Changing the layout id means
    // changing it here, in the two-argument component inflate and in bind.
    return ViewDataBinding.<ViewHolderAddDorsaVanBinding>inflateInternal(inflater, R.layout.view_holder_add_my_palette, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAddDorsaVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAddDorsaVanBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object component) {
    // With no parent and attachToRoot false, the root is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ViewHolderAddDorsaVanBinding>inflateInternal(inflater, R.layout.view_holder_add_my_palette, null, false, component);
  }

  public static ViewHolderAddDorsaVanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderAddDorsaVanBinding bind(@NonNull View view, @NonNull Object component) {
    // The view must be the root of a view_holder_add_my_palette layout for the cast to this type
    // to hold.
    return (ViewHolderAddDorsaVanBinding)bind(component, view, R.layout.view_holder_add_my_palette);
  }
}
