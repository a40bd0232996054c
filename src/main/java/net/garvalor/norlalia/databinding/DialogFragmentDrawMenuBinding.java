/*
 * Holds typed references to the draw-menu dialog layout: its root ConstraintLayout, a Material
 * card and a RecyclerView. The protected constructor stores them once in final fields. The static
 * inflate and bind overloads all target the same layout resource; the overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated ones.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class DialogFragmentDrawMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView menuContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass supplies the three views in this order after locating them in the inflated tree.
   */
  protected DialogFragmentDrawMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, MaterialCardView menuContainer,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.menuContainer = menuContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogFragmentDrawMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns a detached view tree, so the caller
    // must add binding.getRoot() wherever it is shown.
    return ViewDataBinding.<DialogFragmentDrawMenuBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_draw_menu, null, false, component);
  }

  @NonNull
  public static DialogFragmentDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDrawMenuBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_draw_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDrawMenuBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentDrawMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose which binding to create for view, which is
    // why the cast to this type holds.
    return (DialogFragmentDrawMenuBinding)bind(component, view, net.garvalor.norlalia.R.layout.dialog_fragment_draw_menu);
  }
}
