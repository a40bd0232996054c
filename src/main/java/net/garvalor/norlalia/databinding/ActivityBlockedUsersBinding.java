/*
 * Holds typed references to the three id-bearing views of the activity_blocked_users layout (a
 * back image, a recycler and a toolbar) together with the bindable BlockedUsersViewModel. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that same
 * layout id. The overloads without a component pass DataBindingUtil's default component. The
 * concrete subclass implements setViewModel, which stores the model in mViewModel and schedules a
 * rebind.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.me.blockedormutedusers.blockedusers.BlockedUsersViewModel;

public abstract class ActivityBlockedUsersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView blockedUsersRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected BlockedUsersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding may watch; the subclass passes
   * 1 for its single LiveData slot.
   */
  protected ActivityBlockedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, RecyclerView blockedUsersRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.blockedUsersRecycler = blockedUsersRecycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BlockedUsersViewModel viewModel);

  @Nullable
  public BlockedUsersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_blocked_users with the default binding component; root and attachToRoot are
   * handed to the inflater unchanged.
   */
  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockedUsersBinding>inflateInternal(inflater, R.layout.activity_blocked_users, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlockedUsersBinding>inflateInternal(inflater, R.layout.activity_blocked_users, null, false, component);
  }

  /**
   * The view must already have been inflated from activity_blocked_users, because bind is given
   * that layout id and its result is cast to this type.
   */
  public static ActivityBlockedUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlockedUsersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlockedUsersBinding)bind(component, view, R.layout.activity_blocked_users);
  }
}
