/*
 * Declares typed references to the seven views of the layers bottom sheet layout, plus static
 * factories that inflate that layout or attach to an existing view tree. Each public field is
 * final and set once by the protected constructor from views a subclass resolves. The inflate and
 * bind overloads without a component forward to their deprecated counterparts with the default
 * DataBindingComponent, and those pass R.layout.bottom_sheet_dialog_fragment_layers to
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.canvas.ColorPencilView;

/**
 * Abstract; the concrete subclass in this document builds instances and passes a local field count
 * of 0.
 */
public abstract class BottomSheetDialogFragmentLayersBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundColorSettingTouchableView;

  @NonNull
  public final DotTextView backgroundColorSettingsTextView;

  @NonNull
  public final DotTextView backgroundColorTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ColorPencilView currentBackgroundColorView;

  @NonNull
  public final RecyclerView layerRecyclerView;

  @NonNull
  public final DotTextView layerTextView;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments arrive already cast and are stored as given.
   */
  protected BottomSheetDialogFragmentLayersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundColorSettingTouchableView,
      DotTextView backgroundColorSettingsTextView, DotTextView backgroundColorTextView,
      ConstraintLayout container, ColorPencilView currentBackgroundColorView,
      RecyclerView layerRecyclerView, DotTextView layerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColorSettingTouchableView = backgroundColorSettingTouchableView;
    this.backgroundColorSettingsTextView = backgroundColorSettingsTextView;
    this.backgroundColorTextView = backgroundColorTextView;
    this.container = container;
    this.currentBackgroundColorView = currentBackgroundColorView;
    this.layerRecyclerView = layerRecyclerView;
    this.layerTextView = layerTextView;
  }

  @NonNull
  public static BottomSheetDialogFragmentLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to create for
    // it.
    return ViewDataBinding.<BottomSheetDialogFragmentLayersBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_layers, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogFragmentLayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<BottomSheetDialogFragmentLayersBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_layers, null, false, component);
  }

  public static BottomSheetDialogFragmentLayersBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogFragmentLayersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the lookup can pick the binding for this layout; the result is cast
    // to this type.
    return (BottomSheetDialogFragmentLayersBinding)bind(component, view, R.layout.bottom_sheet_dialog_fragment_layers);
  }
}
