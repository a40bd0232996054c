/*
 * Binding for fragment_pick_up_user_events that hands out its NetaItemsView as userEventsView.
 * inflate creates the view tree from the layout, while bind wraps one that already exists;
 * overloads without a component call DataBindingUtil.getDefaultComponent() and delegate to the
 * ones that take it.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemsView;

public abstract class FragmentPickUpUserEventsBinding extends ViewDataBinding {
  public final NetaItemsView userEventsView;

  protected FragmentPickUpUserEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetaItemsView userEventsView) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.userEventsView = userEventsView;
  }

  public static FragmentPickUpUserEventsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUpUserEventsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentPickUpUserEventsBinding>inflateInternal(inflater, R.layout.fragment_pick_up_user_events, root, attachToRoot, component);
  }

  public static FragmentPickUpUserEventsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUpUserEventsBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given and attachToRoot is false, so the view comes back detached.
    return ViewDataBinding.<FragmentPickUpUserEventsBinding>inflateInternal(inflater, R.layout.fragment_pick_up_user_events, null, false, component);
  }

  public static FragmentPickUpUserEventsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUpUserEventsBinding bind(View view, Object component) {
    // Only valid for a view inflated from fragment_pick_up_user_events.
    return (FragmentPickUpUserEventsBinding)bind(component, view, R.layout.fragment_pick_up_user_events);
  }
}
