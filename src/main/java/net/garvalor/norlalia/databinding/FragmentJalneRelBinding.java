/*
 * Exposes the NetaItemsView of layout fragment_official_events through a typed binding, made
 * either by inflating the layout or by binding an existing view. Overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent() and delegate, so the layout id appears only in the
 * three overloads that take a component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.neta.search.NetaItemsView;

public abstract class FragmentJalneRelBinding extends ViewDataBinding {
  /**
   * Final field filled once by the constructor with the view a subclass located in the layout.
   */
  public final NetaItemsView jalneRelView;

  protected FragmentJalneRelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetaItemsView jalneRelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jalneRelView = jalneRelView;
  }

  public static FragmentJalneRelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalneRelBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root right away; false leaves it detached, with
    // root used only for layout parameters.
    return ViewDataBinding.<FragmentJalneRelBinding>inflateInternal(inflater, R.layout.fragment_official_events, root, attachToRoot, component);
  }

  public static FragmentJalneRelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalneRelBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentJalneRelBinding>inflateInternal(inflater, R.layout.fragment_official_events, null, false, component);
  }

  public static FragmentJalneRelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJalneRelBinding bind(View view, Object component) {
    // Works only on a view whose layout is fragment_official_events; the cast assumes bind
    // returned this binding type.
    return (FragmentJalneRelBinding)bind(component, view, R.layout.fragment_official_events);
  }
}
