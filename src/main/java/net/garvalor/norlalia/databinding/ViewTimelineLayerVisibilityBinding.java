package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;

/**
 * Typed holder for the views of R.layout.view_timeline_layer_visibility. Each field refers to one
 * view for the binding's lifetime.
 */
public abstract class ViewTimelineLayerVisibilityBinding extends ViewDataBinding {
  @NonNull
  public final Space frameNumberAnchorSpace;

  @NonNull
  public final RecyclerView layerVisibilityRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected ViewTimelineLayerVisibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space frameNumberAnchorSpace, RecyclerView layerVisibilityRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameNumberAnchorSpace = frameNumberAnchorSpace;
    this.layerVisibilityRecyclerView = layerVisibilityRecyclerView;
  }

  @NonNull
  public static ViewTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent view, or null.
   * @param attachToRoot Whether the inflated view will be a child of the given root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewTimelineLayerVisibilityBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params whenever it is not null. attachToRoot alone decides whether the
    // view is added to it.
    return (ViewTimelineLayerVisibilityBinding)ViewDataBinding.<ViewTimelineLayerVisibilityBinding>inflateInternal(inflater, R.layout.view_timeline_layer_visibility, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewTimelineLayerVisibilityBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewTimelineLayerVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the top view's layout_ attributes are not applied.
    return (ViewTimelineLayerVisibilityBinding)ViewDataBinding.<ViewTimelineLayerVisibilityBinding>inflateInternal(inflater, R.layout.view_timeline_layer_visibility, null, false, bindingComponent);
  }

  public static ViewTimelineLayerVisibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param view The view for the component.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewTimelineLayerVisibilityBinding for the inflated layout.
   */
  @Deprecated
  public static ViewTimelineLayerVisibilityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Holds only when view is the top view of a view_timeline_layer_visibility layout, since the
    // binding is created for that id.
    return (ViewTimelineLayerVisibilityBinding)bind(bindingComponent, view, R.layout.view_timeline_layer_visibility);
  }
}
