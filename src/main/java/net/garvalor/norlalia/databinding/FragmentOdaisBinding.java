/*
 * Typed binding for layout fragment_odais whose only exposed view is a NetaItemsView named
 * odaiViews. Every inflate and bind overload ends at inflateInternal or bind with
 * R.layout.fragment_odais, using DataBindingUtil's default component when none is given.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemsView;

public abstract class FragmentOdaisBinding extends ViewDataBinding {
  /**
   * Final, so a binding keeps referring to the view it was created with.
   */
  public final NetaItemsView odaiViews;

  protected FragmentOdaisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetaItemsView odaiViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.odaiViews = odaiViews;
  }

  public static FragmentOdaisBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOdaisBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root just guides layout
    // parameters.
    return ViewDataBinding.<FragmentOdaisBinding>inflateInternal(inflater, R.layout.fragment_odais, root, attachToRoot, component);
  }

  public static FragmentOdaisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOdaisBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, the form to use when the caller attaches the view itself.
    return ViewDataBinding.<FragmentOdaisBinding>inflateInternal(inflater, R.layout.fragment_odais, null, false, component);
  }

  public static FragmentOdaisBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOdaisBinding bind(View view, Object component) {
    return (FragmentOdaisBinding)bind(component, view, R.layout.fragment_odais);
  }
}
