/*
 * Declares the typed view fields of the draw preview layout and holds the DrawViewModel it is
 * bound to. The subclass implements setViewModel and does the actual binding. Static factories
 * inflate R.layout.view_draw_preview or bind an existing view of it. Each non-deprecated factory
 * passes DataBindingUtil's default component to its deprecated overload.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.animation.FrameImageView;
import net.garvalor.norlalia.ui.draw.canvas.ColorMapView;
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel;

public abstract class ViewDrawPreviewBinding extends ViewDataBinding {
  @NonNull
  public final DotImageView backImageView;

  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View bottomBorderView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * In the implementation shown, this view receives both the animation frame list and a visibility
   * value from the view model.
   */
  @NonNull
  public final FrameImageView frameImageView;

  /**
   * layer1 to layer3 are separate ColorMapView instances, each assigned from its own slot.
   */
  @NonNull
  public final ColorMapView layer1ColorMapView;

  @NonNull
  public final ColorMapView layer2ColorMapView;

  @NonNull
  public final ColorMapView layer3ColorMapView;

  @NonNull
  public final DotTextView previewTitleTextView;

  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * Each view argument is stored once in its final field; the subclass that calls this decides
   * which slot feeds which argument.
   */
  protected ViewDrawPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotImageView backImageView, View backgroundColorView, View backgroundView,
      View bottomBorderView, ConstraintLayout content, FrameImageView frameImageView,
      ColorMapView layer1ColorMapView, ColorMapView layer2ColorMapView,
      ColorMapView layer3ColorMapView, DotTextView previewTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.backgroundColorView = backgroundColorView;
    this.backgroundView = backgroundView;
    this.bottomBorderView = bottomBorderView;
    this.content = content;
    this.frameImageView = frameImageView;
    this.layer1ColorMapView = layer1ColorMapView;
    this.layer2ColorMapView = layer2ColorMapView;
    this.layer3ColorMapView = layer3ColorMapView;
    this.previewTitleTextView = previewTitleTextView;
  }

  /**
   * The implementation shown stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  @Nullable
  public DrawViewModel getViewModel() {
    // Returns whatever model was last set, without triggering any binding work.
    return mViewModel;
  }

  @NonNull
  public static ViewDrawPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component because the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewDrawPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal receives the layout id and returns the matching concrete
    // binding.
    return ViewDataBinding.<ViewDrawPreviewBinding>inflateInternal(inflater, R.layout.view_draw_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDrawPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewDrawPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching means the caller adds the returned root view to a parent
    // itself.
    return ViewDataBinding.<ViewDrawPreviewBinding>inflateInternal(inflater, R.layout.view_draw_preview, null, false, component);
  }

  @NonNull
  public static ViewDrawPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewDrawPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from R.layout.view_draw_preview.
    return (ViewDrawPreviewBinding)bind(component, view, R.layout.view_draw_preview);
  }
}
