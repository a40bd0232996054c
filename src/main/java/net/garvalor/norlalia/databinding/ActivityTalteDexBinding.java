/*
 * ActivityTalteDexBindingImpl extends this class, filling the three view fields from its mapped
 * views and implementing setViewModel. The layout's info view has no field here and is kept
 * private in that subclass. Callers obtain a binding through the inflate overloads or bind, and
 * the versions without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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
import net.garvalor.norlalia.ui.me.blockedormutedusers.taltedex.TalteDexViewModel;

/**
 * Base binding for activity_muted_users. It exposes the toolbar, back button and recycler, and
 * holds the TalteDexViewModel.
 */
public abstract class ActivityTalteDexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RecyclerView blockedUsersRecycler;

  /**
   * This is the platform android.widget.Toolbar, and the subclass casts its mapped view to that
   * type, so the layout's toolbar must be one.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts null; only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected TalteDexViewModel mViewModel;

  protected ActivityTalteDexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, RecyclerView blockedUsersRecycler, Toolbar toolbar) {
    // _localFieldCount comes from the subclass, which passes 1 for its single observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.blockedUsersRecycler = blockedUsersRecycler;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null; the subclass stores it and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TalteDexViewModel viewModel);

  @Nullable
  public TalteDexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTalteDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a null root is allowed only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalteDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTalteDexBinding>inflateInternal(inflater, R.layout.activity_muted_users, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTalteDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTalteDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout attributes that need parent LayoutParams are dropped, and
    // the view stays unattached.
    return ViewDataBinding.<ActivityTalteDexBinding>inflateInternal(inflater, R.layout.activity_muted_users, null, false, component);
  }

  public static ActivityTalteDexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTalteDexBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from activity_muted_users.
    return (ActivityTalteDexBinding)bind(component, view, R.layout.activity_muted_users);
  }
}
