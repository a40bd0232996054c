/*
 * Declares typed view handles for the timeline bottom-sheet layout and the static entry points
 * that inflate or bind that layout. Each public field is final and is filled once by the protected
 * constructor, which a concrete subclass calls with views already found in the inflated tree.
 * Every inflate and bind overload uses the same layout resource. The overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overload that
 * takes one, so callers get the same binding type whichever path they use.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityView;
import net.garvalor.norlalia.ui.draw.canvas.ColorPencilView;

public abstract class BottomSheetDialogFragmentTimelineBinding extends ViewDataBinding {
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
  public final FrameLayout menuContainer;

  @NonNull
  public final TimelineLayerVisibilityView timelineLayerVisibilityView;

  @NonNull
  public final RecyclerView timelineRecyclerView;

  @NonNull
  public final DotTextView timelineTextView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The nine views
   * follow in field-name order, and a subclass must pass them in exactly that order.
   */
  protected BottomSheetDialogFragmentTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundColorSettingTouchableView,
      DotTextView backgroundColorSettingsTextView, DotTextView backgroundColorTextView,
      ConstraintLayout container, ColorPencilView currentBackgroundColorView,
      FrameLayout menuContainer, TimelineLayerVisibilityView timelineLayerVisibilityView,
      RecyclerView timelineRecyclerView, DotTextView timelineTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColorSettingTouchableView = backgroundColorSettingTouchableView;
    this.backgroundColorSettingsTextView = backgroundColorSettingsTextView;
    this.backgroundColorTextView = backgroundColorTextView;
    this.container = container;
    this.currentBackgroundColorView = currentBackgroundColorView;
    this.menuContainer = menuContainer;
    this.timelineLayerVisibilityView = timelineLayerVisibilityView;
    this.timelineRecyclerView = timelineRecyclerView;
    this.timelineTextView = timelineTextView;
  }

  @NonNull
  public static BottomSheetDialogFragmentTimelineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, through the overload below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDialogFragmentTimelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogFragmentTimelineBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_timeline, null, false, component);
  }

  @NonNull
  public static BottomSheetDialogFragmentTimelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDialogFragmentTimelineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a parent lets the root's layout params be resolved against it, and with attachToRoot
    // true the inflated views are also added to that parent.
    return ViewDataBinding.<BottomSheetDialogFragmentTimelineBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogFragmentTimelineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDialogFragmentTimelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for view, which is why
    // the cast to this type matches.
    return (BottomSheetDialogFragmentTimelineBinding)bind(component, view, net.garvalor.norlalia.R.layout.bottom_sheet_dialog_fragment_timeline);
  }
}
