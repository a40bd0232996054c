/*
 * Declares the typed handle for the view_holder_animation_frame layout, exposing its
 * cellRecyclerView and frameNumberContainer plus an AnimationFrameViewModel slot. inflate and bind
 * resolve the layout id to a concrete subclass that implements setViewModel. getViewModel returns
 * whatever that method stored. The model type is the same one the add-frame holder uses.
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
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.animation.timeline.AnimationFrameViewModel;

public abstract class ViewHolderAnimationFrameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cellRecyclerView;

  @NonNull
  public final ConstraintLayout frameNumberContainer;

  @Bindable
  protected AnimationFrameViewModel mViewModel;

  protected ViewHolderAnimationFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cellRecyclerView,
      ConstraintLayout frameNumberContainer) {
    // _localFieldCount tells the base class how many observable sources the subclass tracks. The
    // two views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellRecyclerView = cellRecyclerView;
    this.frameNumberContainer = frameNumberContainer;
  }

  /**
   * Abstract so the concrete subclass decides what happens, besides storing mViewModel, when a
   * model is set.
   */
  public abstract void setViewModel(@Nullable AnimationFrameViewModel viewModel);

  @Nullable
  public AnimationFrameViewModel getViewModel() {
    // Returns null until a model is set, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ViewHolderAnimationFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAnimationFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewHolderAnimationFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAnimationFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAnimationFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ViewHolderAnimationFrameBinding>inflateInternal(inflater, R.layout.view_holder_animation_frame, null, false, component);
  }

  public static ViewHolderAnimationFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderAnimationFrameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when the view is the root of view_holder_animation_frame.
    return (ViewHolderAnimationFrameBinding)bind(component, view, R.layout.view_holder_animation_frame);
  }
}
