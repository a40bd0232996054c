/*
 * Holds a final, typed reference to each view of the draw-settings bottom sheet layout plus a
 * bindable DrawViewModel slot. It also offers static factories that produce a binding either by
 * inflating that layout or by attaching to a view already inflated from it. A concrete subclass
 * passes the views through its constructor call, which fills every field once, and must implement
 * setViewModel. The overloads without a component argument pass DataBindingUtil's default
 * component, so every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.bottom_sheet_dialog_fragment_draw_settings.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.animation.FrameImageView;
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel;

public abstract class BottomSheetDialogFragmentDrawSettingsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast; like every view field
   * here it is final and set only by the constructor.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout borderSettingContainer;

  @NonNull
  public final DotTextView borderSettingDescriptionTextView;

  /**
   * Each SwitchMaterial field exposes a switch directly; this class attaches no listener to it, so
   * reading or reacting to its checked state is left to the code using the binding.
   */
  @NonNull
  public final SwitchMaterial borderSettingSwitch;

  @NonNull
  public final DotTextView borderSettingTitleTextView;

  @NonNull
  public final ConstraintLayout canvasInfoContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotTextView createdAtTextView;

  @NonNull
  public final ConstraintLayout cursorSpeedContainer;

  /**
   * AppCompatSeekBar gives the usual progress and listener methods; its range and current value
   * come from the layout or the caller, not from this class.
   */
  @NonNull
  public final AppCompatSeekBar cursorSpeedSeekBar;

  @NonNull
  public final DotTextView cursorSpeedTextView;

  @NonNull
  public final ConstraintLayout finishContainer;

  /**
   * FrameImageView, like the DotTextView and DotImageView fields, is an app component from
   * net.garvalor.norlalia, so its behaviour is defined there rather than by this binding.
   */
  @NonNull
  public final FrameImageView frameImageView;

  @NonNull
  public final ConstraintLayout helpContainer;

  /**
   * Both Space fields are exposed as views even though a Space draws nothing; holding references
   * lets callers read their position or change their layout params.
   */
  @NonNull
  public final Space imageAnchorSpace;

  @NonNull
  public final Space infoAnchorSpace;

  @NonNull
  public final ConstraintLayout layerSettingContainer;

  @NonNull
  public final DotTextView layerSettingDescriptionTextView;

  @NonNull
  public final SwitchMaterial layerSettingSwitch;

  @NonNull
  public final DotTextView layerSettingTitleTextView;

  @NonNull
  public final ConstraintLayout magicWandSettingContainer;

  @NonNull
  public final DotTextView magicWandSettingDescriptionTextView;

  @NonNull
  public final SwitchMaterial magicWandSettingSwitch;

  @NonNull
  public final DotTextView magicWandSettingTitleTextView;

  @NonNull
  public final ConstraintLayout penModeContainer;

  @NonNull
  public final DotTextView penModeDescriptionTextView;

  @NonNull
  public final SwitchMaterial penModeSwitch;

  @NonNull
  public final DotTextView penModeTitleTextView;

  /**
   * penSettingsContainer is a LinearLayout while most other containers are ConstraintLayout, so
   * code that changes its children's layout params must use LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout penSettingsContainer;

  @NonNull
  public final ConstraintLayout penSettingsLabelContainer;

  @NonNull
  public final DotTextView penSettingsTextView;

  /**
   * A plain ImageView, unlike the DotImageView used for the thumbnail; any change to its image is
   * applied by the caller.
   */
  @NonNull
  public final ImageView penSettingsToggleImageView;

  @NonNull
  public final ConstraintLayout pixelPerfectContainer;

  @NonNull
  public final DotTextView pixelPerfectDescriptionTextView;

  @NonNull
  public final SwitchMaterial pixelPerfectSwitch;

  @NonNull
  public final DotTextView pixelPerfectTitleTextView;

  @NonNull
  public final ConstraintLayout postContainer;

  @NonNull
  public final ConstraintLayout previewSettingContainer;

  @NonNull
  public final SwitchMaterial previewSettingSwitch;

  @NonNull
  public final DotTextView previewSettingTitleTextView;

  /**
   * Same type as penSettingsContainer, so the same LinearLayout rules apply to its children.
   */
  @NonNull
  public final LinearLayout proSettingsContainer;

  @NonNull
  public final ConstraintLayout proSettingsLabelContainer;

  @NonNull
  public final DotTextView proSettingsTextView;

  @NonNull
  public final ImageView proSettingsToggleImageView;

  @NonNull
  public final ConstraintLayout saveContainer;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final DotTextView sizeTextView;

  @NonNull
  public final DotImageView thumbnailImageView;

  @NonNull
  public final ConstraintLayout timeLapseContainer;

  @NonNull
  public final DotTextView timeLapseDescriptionTextView;

  /**
   * A separate ConstraintLayout from timeLapseContainer, so the two can be shown, hidden or
   * clicked independently.
   */
  @NonNull
  public final ConstraintLayout timeLapseExportContainer;

  @NonNull
  public final SwitchMaterial timeLapseSwitch;

  @NonNull
  public final DotTextView timeLapseTitleTextView;

  @NonNull
  public final DotTextView titleTextView;

  @NonNull
  public final DotTextView updatedAtTextView;

  @NonNull
  public final DotTextView userEventTextView;

  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * The parameters follow the field declarations in alphabetical order, so a subclass must pass
   * each view in exactly that position; two views of the same type swapped by mistake would still
   * compile.
   */
  protected BottomSheetDialogFragmentDrawSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ConstraintLayout borderSettingContainer,
      DotTextView borderSettingDescriptionTextView, SwitchMaterial borderSettingSwitch,
      DotTextView borderSettingTitleTextView, ConstraintLayout canvasInfoContainer,
      ConstraintLayout container, DotTextView createdAtTextView,
      ConstraintLayout cursorSpeedContainer, AppCompatSeekBar cursorSpeedSeekBar,
      DotTextView cursorSpeedTextView, ConstraintLayout finishContainer,
      FrameImageView frameImageView, ConstraintLayout helpContainer, Space imageAnchorSpace,
      Space infoAnchorSpace, ConstraintLayout layerSettingContainer,
      DotTextView layerSettingDescriptionTextView, SwitchMaterial layerSettingSwitch,
      DotTextView layerSettingTitleTextView, ConstraintLayout magicWandSettingContainer,
      DotTextView magicWandSettingDescriptionTextView, SwitchMaterial magicWandSettingSwitch,
      DotTextView magicWandSettingTitleTextView, ConstraintLayout penModeContainer,
      DotTextView penModeDescriptionTextView, SwitchMaterial penModeSwitch,
      DotTextView penModeTitleTextView, LinearLayout penSettingsContainer,
      ConstraintLayout penSettingsLabelContainer, DotTextView penSettingsTextView,
      ImageView penSettingsToggleImageView, ConstraintLayout pixelPerfectContainer,
      DotTextView pixelPerfectDescriptionTextView, SwitchMaterial pixelPerfectSwitch,
      DotTextView pixelPerfectTitleTextView, ConstraintLayout postContainer,
      ConstraintLayout previewSettingContainer, SwitchMaterial previewSettingSwitch,
      DotTextView previewSettingTitleTextView, LinearLayout proSettingsContainer,
      ConstraintLayout proSettingsLabelContainer, DotTextView proSettingsTextView,
      ImageView proSettingsToggleImageView, ConstraintLayout saveContainer,
      ConstraintLayout shareContainer, DotTextView sizeTextView, DotImageView thumbnailImageView,
      ConstraintLayout timeLapseContainer, DotTextView timeLapseDescriptionTextView,
      ConstraintLayout timeLapseExportContainer, SwitchMaterial timeLapseSwitch,
      DotTextView timeLapseTitleTextView, DotTextView titleTextView, DotTextView updatedAtTextView,
      DotTextView userEventTextView) {
    // Java requires the super call first; _localFieldCount sizes the base class's array of
    // listeners for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.borderSettingContainer = borderSettingContainer;
    this.borderSettingDescriptionTextView = borderSettingDescriptionTextView;
    this.borderSettingSwitch = borderSettingSwitch;
    this.borderSettingTitleTextView = borderSettingTitleTextView;
    this.canvasInfoContainer = canvasInfoContainer;
    this.container = container;
    this.createdAtTextView = createdAtTextView;
    this.cursorSpeedContainer = cursorSpeedContainer;
    this.cursorSpeedSeekBar = cursorSpeedSeekBar;
    this.cursorSpeedTextView = cursorSpeedTextView;
    this.finishContainer = finishContainer;
    this.frameImageView = frameImageView;
    this.helpContainer = helpContainer;
    this.imageAnchorSpace = imageAnchorSpace;
    this.infoAnchorSpace = infoAnchorSpace;
    this.layerSettingContainer = layerSettingContainer;
    this.layerSettingDescriptionTextView = layerSettingDescriptionTextView;
    this.layerSettingSwitch = layerSettingSwitch;
    this.layerSettingTitleTextView = layerSettingTitleTextView;
    this.magicWandSettingContainer = magicWandSettingContainer;
    this.magicWandSettingDescriptionTextView = magicWandSettingDescriptionTextView;
    this.magicWandSettingSwitch = magicWandSettingSwitch;
    this.magicWandSettingTitleTextView = magicWandSettingTitleTextView;
    this.penModeContainer = penModeContainer;
    this.penModeDescriptionTextView = penModeDescriptionTextView;
    this.penModeSwitch = penModeSwitch;
    this.penModeTitleTextView = penModeTitleTextView;
    this.penSettingsContainer = penSettingsContainer;
    this.penSettingsLabelContainer = penSettingsLabelContainer;
    this.penSettingsTextView = penSettingsTextView;
    this.penSettingsToggleImageView = penSettingsToggleImageView;
    this.pixelPerfectContainer = pixelPerfectContainer;
    this.pixelPerfectDescriptionTextView = pixelPerfectDescriptionTextView;
    this.pixelPerfectSwitch = pixelPerfectSwitch;
    this.pixelPerfectTitleTextView = pixelPerfectTitleTextView;
    this.postContainer = postContainer;
    this.previewSettingContainer = previewSettingContainer;
    this.previewSettingSwitch = previewSettingSwitch;
    this.previewSettingTitleTextView = previewSettingTitleTextView;
    this.proSettingsContainer = proSettingsContainer;
    this.proSettingsLabelContainer = proSettingsLabelContainer;
    this.proSettingsTextView = proSettingsTextView;
    this.proSettingsToggleImageView = proSettingsToggleImageView;
    this.saveContainer = saveContainer;
    this.shareContainer = shareContainer;
    this.sizeTextView = sizeTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.timeLapseContainer = timeLapseContainer;
    this.timeLapseDescriptionTextView = timeLapseDescriptionTextView;
    this.timeLapseExportContainer = timeLapseExportContainer;
    this.timeLapseSwitch = timeLapseSwitch;
    this.timeLapseTitleTextView = timeLapseTitleTextView;
    this.titleTextView = titleTextView;
    this.updatedAtTextView = updatedAtTextView;
    // After this last assignment every public view field refers to its view, and none can be
    // reassigned since all are final.
    this.userEventTextView = userEventTextView;
  }

  /**
   * Abstract here; the subclass decides how the model is stored and when views refresh, so
   * getViewModel only reflects what that implementation writes into mViewModel.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  @Nullable
  public DrawViewModel getViewModel() {
    // Returns whatever is currently in mViewModel, which is null until something assigns it.
    return mViewModel;
  }

  @NonNull
  public static BottomSheetDialogFragmentDrawSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has
    // installed one with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentDrawSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with a null root nothing is
    // attached and the layout's root params from XML are not resolved against a parent.
    return ViewDataBinding.<BottomSheetDialogFragmentDrawSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_draw_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogFragmentDrawSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogFragmentDrawSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is unattached and its root layout
    // params are not applied until the caller adds it to a parent.
    return ViewDataBinding.<BottomSheetDialogFragmentDrawSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_fragment_draw_settings, null, false, component);
  }

  /**
   * Use when the view already exists; it must have been inflated from the draw-settings layout.
   */
  public static BottomSheetDialogFragmentDrawSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDialogFragmentDrawSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds or looks up the binding for the given layout id and view; the cast
    // holds when the view came from R.layout.bottom_sheet_dialog_fragment_draw_settings.
    return (BottomSheetDialogFragmentDrawSettingsBinding)bind(component, view, R.layout.bottom_sheet_dialog_fragment_draw_settings);
  }
}
