/*
 * Declares the eraser menu binding: final references to the eraser size seek bar and its two text
 * views, a bindable DrawViewModel slot, and static factories that inflate or bind the
 * activity_draw_eraser_menu layout. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, subclasses supply setViewModel, and the constructor only stores the views
 * it is handed.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel;

public abstract class ActivityDrawEraserMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar eraserSizeSeekBar;

  @NonNull
  public final DotTextView eraserSizeSizeTextView;

  @NonNull
  public final DotTextView eraserSizeTitleTextView;

  /**
   * Read by getViewModel; a subclass writes it through the abstract setViewModel.
   */
  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ActivityDrawEraserMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar eraserSizeSeekBar, DotTextView eraserSizeSizeTextView,
      DotTextView eraserSizeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eraserSizeSeekBar = eraserSizeSeekBar;
    this.eraserSizeSizeTextView = eraserSizeSizeTextView;
    this.eraserSizeTitleTextView = eraserSizeTitleTextView;
  }

  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  @Nullable
  public DrawViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityDrawEraserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityDrawEraserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawEraserMenuBinding>inflateInternal(inflater, R.layout.activity_draw_eraser_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityDrawEraserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawEraserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawEraserMenuBinding>inflateInternal(inflater, R.layout.activity_draw_eraser_menu, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityDrawEraserMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawEraserMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so a view from a different layout is not a valid
    // argument.
    return (ActivityDrawEraserMenuBinding)bind(component, view, R.layout.activity_draw_eraser_menu);
  }
}
