/*
 * Holds typed references to the seven views of the activity_draw_shapes layout, plus a bindable
 * DrawViewModel slot. The static inflate and bind factories resolve the concrete binding through
 * ViewDataBinding using R.layout.activity_draw_shapes. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel, and getViewModel returns
 * whatever that call last stored, or null before any call.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel;
import net.garvalor.norlalia.ui.draw.canvas.button.CircleButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.LineButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.RectButtonView;

public abstract class ActivityDrawShapesBinding extends ViewDataBinding {
  @NonNull
  public final CircleButtonView circleButtonView;

  @NonNull
  public final DotTextView circleTextView;

  @NonNull
  public final LineButtonView lineButtonView;

  @NonNull
  public final DotTextView lineTextView;

  @NonNull
  public final DotTextView penSizeTitleTextView;

  @NonNull
  public final RectButtonView rectButtonView;

  @NonNull
  public final DotTextView rectTextView;

  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field; _localFieldCount tells the base class how
   * many observable fields the subclass tracks.
   */
  protected ActivityDrawShapesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleButtonView circleButtonView, DotTextView circleTextView,
      LineButtonView lineButtonView, DotTextView lineTextView, DotTextView penSizeTitleTextView,
      RectButtonView rectButtonView, DotTextView rectTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleButtonView = circleButtonView;
    this.circleTextView = circleTextView;
    this.lineButtonView = lineButtonView;
    this.lineTextView = lineTextView;
    this.penSizeTitleTextView = penSizeTitleTextView;
    this.rectButtonView = rectButtonView;
    this.rectTextView = rectTextView;
  }

  /**
   * Left abstract so the concrete binding decides whether storing the model also schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  @Nullable
  public DrawViewModel getViewModel() {
    // Null until setViewModel has been called with a non-null model.
    return mViewModel;
  }

  @NonNull
  public static ActivityDrawShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component into the four-argument form, so both produce the same
    // kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDrawShapesBinding>inflateInternal(inflater, R.layout.activity_draw_shapes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawShapesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawShapesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the inflated view is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityDrawShapesBinding>inflateInternal(inflater, R.layout.activity_draw_shapes, null, false, component);
  }

  public static ActivityDrawShapesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawShapesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (ActivityDrawShapesBinding)bind(component, view, R.layout.activity_draw_shapes);
  }
}
