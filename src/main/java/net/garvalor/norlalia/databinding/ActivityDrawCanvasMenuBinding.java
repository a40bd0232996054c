/*
 * Binds the views of the activity_draw_canvas_menu layout: flip, move and resize controls, guide
 * colour, type and visibility controls, their text labels and the two column containers. It has
 * its own DrawViewModel slot. ActivityDrawBinding holds an instance of it in its canvasMenu field,
 * and the static inflate and bind methods work the same way as there, but use
 * R.layout.activity_draw_canvas_menu.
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
import net.garvalor.norlalia.component.DotTextView;
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel;
import net.garvalor.norlalia.ui.draw.canvas.button.CanvasResizeButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.FlipHorizontalButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.FlipVerticalButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.GuideColorButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.GuideTypeButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.GuideVisibilityButtonView;
import net.garvalor.norlalia.ui.draw.canvas.button.MoveButtonView;

/**
 * Abstract for the same reason as ActivityDrawBinding: setViewModel is left to a concrete
 * subclass, and instances come only from the static factory methods.
 */
public abstract class ActivityDrawCanvasMenuBinding extends ViewDataBinding {
  /**
   * Uses the same FlipHorizontalButtonView class as ActivityDrawBinding.flipHorizontalButtonView.
   * These are separate instances from the separate layout, so a change to one does not reach the
   * other through these fields.
   */
  @NonNull
  public final FlipHorizontalButtonView canvasFlipHorizontalButtonView;

  @NonNull
  public final DotTextView canvasFlipHorizontalTextView;

  @NonNull
  public final FlipVerticalButtonView canvasFlipVerticalButtonView;

  @NonNull
  public final DotTextView canvasFlipVerticalTextView;

  /**
   * The two columns are plain ConstraintLayout containers. The buttons and labels are separate
   * fields, not reached through these.
   */
  @NonNull
  public final ConstraintLayout canvasMenuColumnOne;

  @NonNull
  public final ConstraintLayout canvasMenuColumnTwo;

  @NonNull
  public final DotTextView canvasMenuTitleTextView;

  @NonNull
  public final MoveButtonView canvasMoveButtonView;

  @NonNull
  public final DotTextView canvasMoveTextView;

  @NonNull
  public final CanvasResizeButtonView canvasResizeButtonView;

  @NonNull
  public final DotTextView canvasResizeTextView;

  @NonNull
  public final GuideColorButtonView guideColorButtonView;

  @NonNull
  public final DotTextView guideColorTextView;

  @NonNull
  public final GuideTypeButtonView guideTypeButtonView;

  @NonNull
  public final DotTextView guideTypeTextView;

  @NonNull
  public final GuideVisibilityButtonView guideVisibilityButtonView;

  @NonNull
  public final DotTextView guideVisibilityTextView;

  /**
   * Separate from ActivityDrawBinding.mViewModel. It stays null until this binding's own
   * setViewModel stores a value.
   */
  @Bindable
  protected DrawViewModel mViewModel;

  /**
   * Arguments are copied into the fields of the same name in the listed order, unchecked. The many
   * DotTextView parameters make a misordered call compile silently.
   */
  protected ActivityDrawCanvasMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlipHorizontalButtonView canvasFlipHorizontalButtonView,
      DotTextView canvasFlipHorizontalTextView, FlipVerticalButtonView canvasFlipVerticalButtonView,
      DotTextView canvasFlipVerticalTextView, ConstraintLayout canvasMenuColumnOne,
      ConstraintLayout canvasMenuColumnTwo, DotTextView canvasMenuTitleTextView,
      MoveButtonView canvasMoveButtonView, DotTextView canvasMoveTextView,
      CanvasResizeButtonView canvasResizeButtonView, DotTextView canvasResizeTextView,
      GuideColorButtonView guideColorButtonView, DotTextView guideColorTextView,
      GuideTypeButtonView guideTypeButtonView, DotTextView guideTypeTextView,
      GuideVisibilityButtonView guideVisibilityButtonView, DotTextView guideVisibilityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasFlipHorizontalButtonView = canvasFlipHorizontalButtonView;
    this.canvasFlipHorizontalTextView = canvasFlipHorizontalTextView;
    this.canvasFlipVerticalButtonView = canvasFlipVerticalButtonView;
    this.canvasFlipVerticalTextView = canvasFlipVerticalTextView;
    this.canvasMenuColumnOne = canvasMenuColumnOne;
    this.canvasMenuColumnTwo = canvasMenuColumnTwo;
    this.canvasMenuTitleTextView = canvasMenuTitleTextView;
    this.canvasMoveButtonView = canvasMoveButtonView;
    this.canvasMoveTextView = canvasMoveTextView;
    this.canvasResizeButtonView = canvasResizeButtonView;
    this.canvasResizeTextView = canvasResizeTextView;
    this.guideColorButtonView = guideColorButtonView;
    this.guideColorTextView = guideColorTextView;
    this.guideTypeButtonView = guideTypeButtonView;
    this.guideTypeTextView = guideTypeTextView;
    this.guideVisibilityButtonView = guideVisibilityButtonView;
    this.guideVisibilityTextView = guideVisibilityTextView;
  }

  /**
   * Implemented by the subclass. Null is accepted and is what getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable DrawViewModel viewModel);

  @Nullable
  public DrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_draw_canvas_menu. With attachToRoot true, the new tree is added
    // to root.
    return ViewDataBinding.<ActivityDrawCanvasMenuBinding>inflateInternal(inflater, R.layout.activity_draw_canvas_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityDrawCanvasMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false leave the returned tree unattached for the caller to place.
    return ViewDataBinding.<ActivityDrawCanvasMenuBinding>inflateInternal(inflater, R.layout.activity_draw_canvas_menu, null, false, component);
  }

  public static ActivityDrawCanvasMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDrawCanvasMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_draw_canvas_menu, the layout id handed
    // to ViewDataBinding.bind here.
    return (ActivityDrawCanvasMenuBinding)bind(component, view, R.layout.activity_draw_canvas_menu);
  }
}
