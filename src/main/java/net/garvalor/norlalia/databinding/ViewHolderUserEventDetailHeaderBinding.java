/*
 * Gives typed access to the nine child views of the view_holder_user_event_detail_header layout,
 * and to the UserEventDetailHeaderViewModel that feeds them, on top of ViewDataBinding. Both
 * containers, the title and the participating-works label are exposed as fields too, although
 * ViewHolderUserEventDetailHeaderBindingImpl writes values only into the other five views. The
 * inflate overloads build the tree from R.layout.view_holder_user_event_detail_header, and the
 * bind overloads wrap an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is left to a subclass, which stores into
 * mViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.event.eventdetail.UserEventDetailHeaderViewModel;

public abstract class ViewHolderUserEventDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventDescriptionTextView;

  @NonNull
  public final ConstraintLayout eventDetailContainer;

  @NonNull
  public final DotImageView eventImageView;

  @NonNull
  public final TextView eventTitleTextView;

  @NonNull
  public final TextView joinEventButtonTextView;

  @NonNull
  public final ConstraintLayout ownerContainer;

  @NonNull
  public final TextView participatingWorksLabelTextView;

  @NonNull
  public final DotImageView userIconImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Null until setViewModel runs; getViewModel hands back this reference unchanged.
   */
  @Bindable
  protected UserEventDetailHeaderViewModel mViewModel;

  /**
   * Views arrive in parameter order, not layout order; the subclass maps each one from its own
   * index in the bindings array.
   */
  protected ViewHolderUserEventDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView eventDescriptionTextView,
      ConstraintLayout eventDetailContainer, DotImageView eventImageView,
      TextView eventTitleTextView, TextView joinEventButtonTextView, ConstraintLayout ownerContainer,
      TextView participatingWorksLabelTextView, DotImageView userIconImageView,
      TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDescriptionTextView = eventDescriptionTextView;
    this.eventDetailContainer = eventDetailContainer;
    this.eventImageView = eventImageView;
    this.eventTitleTextView = eventTitleTextView;
    this.joinEventButtonTextView = joinEventButtonTextView;
    this.ownerContainer = ownerContainer;
    this.participatingWorksLabelTextView = participatingWorksLabelTextView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setViewModel(@Nullable UserEventDetailHeaderViewModel viewModel);

  @Nullable
  public UserEventDetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderUserEventDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUserEventDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderUserEventDetailHeaderBinding>inflateInternal(inflater, R.layout.view_holder_user_event_detail_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderUserEventDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUserEventDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root belongs to no ViewGroup until the caller adds
    // it.
    return ViewDataBinding.<ViewHolderUserEventDetailHeaderBinding>inflateInternal(inflater, R.layout.view_holder_user_event_detail_header, null, false, component);
  }

  public static ViewHolderUserEventDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderUserEventDetailHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a view_holder_user_event_detail_header layout.
    return (ViewHolderUserEventDetailHeaderBinding)bind(component, view, R.layout.view_holder_user_event_detail_header);
  }
}
