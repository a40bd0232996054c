/*
 * Declares typed references to the five views of the select-colour bottom sheet layout, plus
 * static factories that inflate that layout or bind an existing view tree to it. The protected
 * constructor stores the views a subclass resolves into final fields. The short inflate and bind
 * overloads delegate to the deprecated ones with the default DataBindingComponent, and those pass
 * R.layout.bottom_sheet_dialog_fragment_select_color to ViewDataBinding.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

/**
 * Abstract; instances come from a subclass that resolves the five views and calls the protected
 * constructor.
 */
public abstract class BottomSheetDialogFragmentSelectColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotTextView editColorTextView;

  @NonNull
  public final DotTextView titleTextView;

  /**
   * Receives views already cast by the subclass; _localFieldCount goes to ViewDataBinding as the
   * number of observable slots.
   */
  protected BottomSheetDialogFragmentSelectColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, RecyclerView colorRecyclerView,
      ConstraintLayout container, DotTextView editColorTextView, DotTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.colorRecyclerView = colorRecyclerView;
    this.container = container;
    this.editColorTextView = editColorTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static BottomSheetDialogFragmentSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the result is added to
    // root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding created for it.
    return ViewDataBinding.<BottomSheetDialogFragmentSelectColorBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_select_color, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogFragmentSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated view unattached.
    return ViewDataBinding.<BottomSheetDialogFragmentSelectColorBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_select_color, null, false, component);
  }

  public static BottomSheetDialogFragmentSelectColorBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogFragmentSelectColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the lookup can choose the binding for this layout; the result is
    // cast to this type.
    return (BottomSheetDialogFragmentSelectColorBinding)bind(component, view, R.layout.bottom_sheet_dialog_fragment_select_color);
  }
}
