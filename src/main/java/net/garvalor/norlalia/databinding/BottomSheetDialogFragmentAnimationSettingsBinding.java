/*
 * Binds the bottom_sheet_dialog_fragment_animation_settings layout to eight typed views: an
 * ImageView, two DotTextViews, a LinearLayout and four ConstraintLayouts, stored in final fields
 * by the constructor. It has no bindable variables, so the binding only exposes views. The inflate
 * overloads create a tree from the layout resource and the bind overloads wrap one that already
 * exists. The forms without a component argument supply DataBindingUtil.getDefaultComponent()
 * before forwarding.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

public abstract class BottomSheetDialogFragmentAnimationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout framePerSecondsButtonContainer;

  @NonNull
  public final ConstraintLayout framePerSecondsMinusView;

  @NonNull
  public final ConstraintLayout framePerSecondsPlusView;

  @NonNull
  public final DotTextView framePerSecondsTextView;

  @NonNull
  public final ConstraintLayout frameSettingContainer;

  @NonNull
  public final DotTextView titleTextView;

  /**
   * Takes the views in the same order as the fields are declared. Swapping two arguments of the
   * same type, such as the four ConstraintLayout parameters, would compile but store the wrong
   * views.
   */
  protected BottomSheetDialogFragmentAnimationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, ConstraintLayout container,
      LinearLayout framePerSecondsButtonContainer, ConstraintLayout framePerSecondsMinusView,
      ConstraintLayout framePerSecondsPlusView, DotTextView framePerSecondsTextView,
      ConstraintLayout frameSettingContainer, DotTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.container = container;
    this.framePerSecondsButtonContainer = framePerSecondsButtonContainer;
    this.framePerSecondsMinusView = framePerSecondsMinusView;
    this.framePerSecondsPlusView = framePerSecondsPlusView;
    this.framePerSecondsTextView = framePerSecondsTextView;
    this.frameSettingContainer = frameSettingContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Equivalent to the four-argument form with the default component.
   */
  @NonNull
  public static BottomSheetDialogFragmentAnimationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentAnimationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters, and receives the tree only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetDialogFragmentAnimationSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_animation_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogFragmentAnimationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentAnimationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogFragmentAnimationSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_animation_settings, null, false, component);
  }

  /**
   * Use on a view inflated from this layout; the two-argument form casts the result to this type.
   */
  public static BottomSheetDialogFragmentAnimationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetDialogFragmentAnimationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created for view.
    return (BottomSheetDialogFragmentAnimationSettingsBinding)bind(component, view, R.layout.bottom_sheet_dialog_fragment_animation_settings);
  }
}
