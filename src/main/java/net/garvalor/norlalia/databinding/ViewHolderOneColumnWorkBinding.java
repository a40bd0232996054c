/*
 * Exposes the eleven views of the view_holder_one_column_work layout together with a bindable
 * OneColumnWorkViewModel that drives several of them. Callers obtain an instance through inflate
 * or bind, then hand it a model via setViewModel, whose implementation records the change and
 * schedules a rebind that copies the model's values into the views. getViewModel returns whatever
 * was last stored in mViewModel, or null before any model is set.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotSquareImageView;
import net.garvalor.norlalia.component.LikeView;
import net.garvalor.norlalia.ui.work.common.OneColumnWorkViewModel;

public abstract class ViewHolderOneColumnWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionTextView;

  /**
   * Also the root of the layout: the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView eventBadgeImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LikeView likeImageView;

  /**
   * Plain View type; no bound value is written to it.
   */
  @NonNull
  public final View profileClickableView;

  @NonNull
  public final DotSquareImageView profileImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout userEventContainer;

  @NonNull
  public final TextView userEventTextView;

  @NonNull
  public final TextView userNameTextView;

  @Bindable
  protected OneColumnWorkViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes, six there.
   */
  protected ViewHolderOneColumnWorkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captionTextView, ConstraintLayout container,
      ImageView eventBadgeImageView, ImageView imageView, LikeView likeImageView,
      View profileClickableView, DotSquareImageView profileImageView, TextView titleTextView,
      ConstraintLayout userEventContainer, TextView userEventTextView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionTextView = captionTextView;
    this.container = container;
    this.eventBadgeImageView = eventBadgeImageView;
    this.imageView = imageView;
    this.likeImageView = likeImageView;
    this.profileClickableView = profileClickableView;
    this.profileImageView = profileImageView;
    this.titleTextView = titleTextView;
    this.userEventContainer = userEventContainer;
    this.userEventTextView = userEventTextView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * The implementation also sets a dirty bit and requests a rebind, so writing mViewModel directly
   * would leave the views stale.
   */
  public abstract void setViewModel(@Nullable OneColumnWorkViewModel viewModel);

  @Nullable
  public OneColumnWorkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewHolderOneColumnWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderOneColumnWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderOneColumnWorkBinding>inflateInternal(inflater, R.layout.view_holder_one_column_work, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static ViewHolderOneColumnWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderOneColumnWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderOneColumnWorkBinding>inflateInternal(inflater, R.layout.view_holder_one_column_work, null, false, component);
  }

  /**
   * view must already be the root of an inflated view_holder_one_column_work layout.
   */
  public static ViewHolderOneColumnWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderOneColumnWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderOneColumnWorkBinding)bind(component, view, R.layout.view_holder_one_column_work);
  }
}
