/*
 * Declares the data binding for the fragment_user_events layout. It exposes the refresh layout and
 * the recycler view as final fields and holds a bindable BelvoLixViewModel that a subclass sets
 * through setViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads pass
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.event.belvolix.BelvoLixViewModel;

public abstract class FragmentUserEventsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected BelvoLixViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount tells ViewDataBinding
   * how many observable fields it must track.
   */
  protected FragmentUserEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventsRecyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsRecyclerView = eventsRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BelvoLixViewModel viewModel);

  @Nullable
  public BelvoLixViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUserEventsBinding)ViewDataBinding.<FragmentUserEventsBinding>inflateInternal(inflater, R.layout.fragment_user_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentUserEventsBinding)ViewDataBinding.<FragmentUserEventsBinding>inflateInternal(inflater, R.layout.fragment_user_events, null, false, component);
  }

  @NonNull
  public static FragmentUserEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserEventsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserEventsBinding)bind(component, view, R.layout.fragment_user_events);
  }
}
