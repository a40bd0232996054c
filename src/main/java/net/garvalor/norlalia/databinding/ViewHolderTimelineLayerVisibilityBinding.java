/*
 * Typed binding for the timeline layer visibility row: it exposes the layer visibility ImageView
 * and holds the TimelineLayerVisibilityViewModel that a concrete subclass binds to it. Instances
 * are created by inflating R.layout.view_holder_timeline_layer_visibility through one of the
 * inflate overloads, or by wrapping an inflated view with bind. The variants without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel;

public abstract class ViewHolderTimelineLayerVisibilityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layerVisibleImageView;

  /**
   * Exposed through getViewModel, which returns null until setViewModel has run.
   */
  @Bindable
  protected TimelineLayerVisibilityViewModel mViewModel;

  protected ViewHolderTimelineLayerVisibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView layerVisibleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layerVisibleImageView = layerVisibleImageView;
  }

  /**
   * Abstract so the concrete binding can store the model, flag it dirty and schedule a rebind in
   * one place.
   */
  public abstract void setViewModel(@Nullable TimelineLayerVisibilityViewModel viewModel);

  @Nullable
  public TimelineLayerVisibilityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent and attaches only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<ViewHolderTimelineLayerVisibilityBinding>inflateInternal(inflater, R.layout.view_holder_timeline_layer_visibility, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to any view group.
    return ViewDataBinding.<ViewHolderTimelineLayerVisibilityBinding>inflateInternal(inflater, R.layout.view_holder_timeline_layer_visibility, null, false, component);
  }

  public static ViewHolderTimelineLayerVisibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderTimelineLayerVisibilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result for this layout id to this binding type.
    return (ViewHolderTimelineLayerVisibilityBinding)bind(component, view, R.layout.view_holder_timeline_layer_visibility);
  }
}
