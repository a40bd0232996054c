/*
 * Gives typed access to the event image and title views of the view_holder_user_event_item layout,
 * and to the UserEventViewModel bound to them, on top of ViewDataBinding. The inflate overloads
 * build the tree from R.layout.view_holder_user_event_item, and the bind overloads wrap a tree
 * that already exists. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the one that takes it. A subclass supplies setViewModel
 * and fills mViewModel, which getViewModel returns.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.event.UserEventViewModel;

public abstract class ViewHolderUserEventItemBinding extends ViewDataBinding {
  @NonNull
  public final DotImageView eventImageView;

  @NonNull
  public final TextView eventTitleTextView;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected UserEventViewModel mViewModel;

  /**
   * The two views come already resolved from the subclass and are kept in final fields, so they
   * are not looked up again.
   */
  protected ViewHolderUserEventItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotImageView eventImageView, TextView eventTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventImageView = eventImageView;
    this.eventTitleTextView = eventTitleTextView;
  }

  public abstract void setViewModel(@Nullable UserEventViewModel viewModel);

  @Nullable
  public UserEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderUserEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUserEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderUserEventItemBinding>inflateInternal(inflater, R.layout.view_holder_user_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderUserEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUserEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is left for the caller to add to
    // a ViewGroup.
    return ViewDataBinding.<ViewHolderUserEventItemBinding>inflateInternal(inflater, R.layout.view_holder_user_event_item, null, false, component);
  }

  public static ViewHolderUserEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderUserEventItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a view_holder_user_event_item layout.
    return (ViewHolderUserEventItemBinding)bind(component, view, R.layout.view_holder_user_event_item);
  }
}
