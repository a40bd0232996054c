/*
 * Gives typed access to the fragment_event_catalog layout's RecyclerView and SwipeRefreshLayout,
 * plus one bindable BelvoLixViewModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass builds the instance,
 * passes the two views to the constructor and implements setViewModel.
 * FragmentBelvoLixBindingImpl's setViewModel writes mViewModel, so getViewModel reads back what
 * was last set.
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

public abstract class FragmentBelvoLixBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected BelvoLixViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed-field slots;
   * FragmentBelvoLixBindingImpl passes 1 for its single LiveData slot 0.
   */
  protected FragmentBelvoLixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView eventsRecyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsRecyclerView = eventsRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable BelvoLixViewModel viewModel);

  @Nullable
  public BelvoLixViewModel getViewModel() {
    // Null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentBelvoLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBelvoLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentBelvoLixBinding>inflateInternal(inflater, R.layout.fragment_event_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBelvoLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBelvoLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters and is never attached.
    return ViewDataBinding.<FragmentBelvoLixBinding>inflateInternal(inflater, R.layout.fragment_event_catalog, null, false, component);
  }

  public static FragmentBelvoLixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBelvoLixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_event_catalog layout.
    return (FragmentBelvoLixBinding)bind(component, view, R.layout.fragment_event_catalog);
  }
}
