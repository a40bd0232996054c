/*
 * Declares the pen menu binding: final references to the pen size seek bar, its size and title
 * labels, the normal and mesh pen type buttons and the type title label, plus a bindable
 * DrawViewModel. Static factories inflate or bind the activity_draw_pen_menu layout through
 * ViewDataBinding, and the constructor stores the views in the order the subclass passes them.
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
import net.garvalor.norlalia.ui.draw.canvas.button.PenTypeMeshButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.PenTypeNormalButtonView;

public abstract class ActivityDrawPenMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar penSizeSeekBar;

  @NonNull
  public final DotTextView penSizeSizeTextView;

  @NonNull
  public final DotTextView penSizeTitleTextView;

  @NonNull
  public final PenTypeMeshButtonView penTypeMeshButtonView;

  @NonNull
  public final PenTypeNormalButtonView penTypeNormalButtonView;

  @NonNull
  public final DotTextView penTypeTitleTextView;

  /**
   * Read by getViewModel and written by a subclass through the abstract setViewModel.
   */
  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the six views follow in a fixed order that the subclass cast list must match.
   */
  protected ActivityDrawPenMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar penSizeSeekBar, DotTextView penSizeSizeTextView,
      DotTextView penSizeTitleTextView, PenTypeMeshButtonView penTypeMeshButtonView,
      PenTypeNormalButtonView penTypeNormalButtonView, DotTextView penTypeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.penSizeSeekBar = penSizeSeekBar;
    this.penSizeSizeTextView = penSizeSizeTextView;
    this.penSizeTitleTextView = penSizeTitleTextView;
    this.penTypeMeshButtonView = penTypeMeshButtonView;
    this.penTypeNormalButtonView = penTypeNormalButtonView;
    this.penTypeTitleTextView = penTypeTitleTextView;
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
  public static ActivityDrawPenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed through unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityDrawPenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawPenMenuBinding>inflateInternal(inflater, R.layout.activity_draw_pen_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityDrawPenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawPenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawPenMenuBinding>inflateInternal(inflater, R.layout.activity_draw_pen_menu, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityDrawPenMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawPenMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from the pen menu layout.
    return (ActivityDrawPenMenuBinding)bind(component, view, R.layout.activity_draw_pen_menu);
  }
}
