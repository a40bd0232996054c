/*
 * Declares the typed handle for the view_holder_animation_cell layout: a container, a border view,
 * a Space and two DotImageViews, plus an AnimationCellViewModel slot. inflate and bind map the
 * layout id to a concrete subclass, whose constructor resolves the views and passes them here.
 * That subclass implements setViewModel and binds the model's background colour and image into
 * container and imageView. getViewModel reads the stored model back.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationCellViewModel;

public abstract class ViewHolderAnimationCellBinding extends ViewDataBinding {
  @NonNull
  public final View activeBorderView;

  /**
   * The subclass passes the layout's root (bindings slot 0) here. The background colour from the
   * model is applied to it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Space draws nothing; it only takes up room in the layout.
   */
  @NonNull
  public final Space contentAnchorSpace;

  /**
   * Receives the model's current bitmap on each pass that touches the image.
   */
  @NonNull
  public final DotImageView imageView;

  /**
   * The subclass's binding pass writes to imageView but not to this view.
   */
  @NonNull
  public final DotImageView transparentImageView;

  /**
   * Null until setViewModel runs. The subclass reads it at the start of each binding pass.
   */
  @Bindable
  protected AnimationCellViewModel mViewModel;

  protected ViewHolderAnimationCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View activeBorderView, ConstraintLayout container,
      Space contentAnchorSpace, DotImageView imageView, DotImageView transparentImageView) {
    // The view references are stored as given. _localFieldCount is the number of observable
    // sources the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBorderView = activeBorderView;
    this.container = container;
    this.contentAnchorSpace = contentAnchorSpace;
    this.imageView = imageView;
    this.transparentImageView = transparentImageView;
  }

  public abstract void setViewModel(@Nullable AnimationCellViewModel viewModel);

  @Nullable
  public AnimationCellViewModel getViewModel() {
    // Returns null until a model is set, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ViewHolderAnimationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAnimationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewHolderAnimationCellBinding>inflateInternal(inflater, R.layout.view_holder_animation_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAnimationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAnimationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, so the caller attaches the root view.
    return ViewDataBinding.<ViewHolderAnimationCellBinding>inflateInternal(inflater, R.layout.view_holder_animation_cell, null, false, component);
  }

  public static ViewHolderAnimationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderAnimationCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when the view is the root of view_holder_animation_cell.
    return (ViewHolderAnimationCellBinding)bind(component, view, R.layout.view_holder_animation_cell);
  }
}
