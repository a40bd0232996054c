/*
 * Declares the typed handle for the view_holder_animation_add_frame layout: three views reached by
 * field, plus an AnimationFrameViewModel slot. Callers create it through inflate or bind, which
 * resolve the layout id to a concrete subclass. They then hand it a model through setViewModel,
 * which that subclass implements. getViewModel only reads back the stored reference.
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
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel;

public abstract class ViewHolderAnimationAddFrameBinding extends ViewDataBinding {
  @NonNull
  public final View activeBorderView;

  @NonNull
  public final ConstraintLayout addContainer;

  @NonNull
  public final ConstraintLayout frameNumberContainer;

  @Bindable
  protected AnimationFrameViewModel mViewModel;

  protected ViewHolderAnimationAddFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View activeBorderView, ConstraintLayout addContainer,
      ConstraintLayout frameNumberContainer) {
    // _localFieldCount tells the base class how many observable sources the subclass tracks. The
    // views arrive already resolved and are only stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBorderView = activeBorderView;
    this.addContainer = addContainer;
    this.frameNumberContainer = frameNumberContainer;
  }

  /**
   * Abstract so the concrete subclass decides what else happens when a model is set, besides
   * storing it in mViewModel.
   */
  public abstract void setViewModel(@Nullable AnimationFrameViewModel viewModel);

  @Nullable
  public AnimationFrameViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model, or after it was called with
    // null.
    return mViewModel;
  }

  @NonNull
  public static ViewHolderAnimationAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAnimationAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewHolderAnimationAddFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_add_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAnimationAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAnimationAddFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ViewHolderAnimationAddFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_add_frame, null, false, component);
  }

  public static ViewHolderAnimationAddFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderAnimationAddFrameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on an already inflated view. The cast to this type holds only when the view is the
    // root of view_holder_animation_add_frame.
    return (ViewHolderAnimationAddFrameBinding)bind(component, view, R.layout.view_holder_animation_add_frame);
  }
}
