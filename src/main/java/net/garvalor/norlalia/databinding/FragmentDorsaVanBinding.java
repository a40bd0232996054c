/*
 * Gives typed access to the RecyclerView in layout fragment_my_palette, either by inflating that
 * layout or by wrapping a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default one and forward, so every path ends in inflateInternal or bind with
 * the same layout id.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;

public abstract class FragmentDorsaVanBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected FragmentDorsaVanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * later.
   */
  public static FragmentDorsaVanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorsaVanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentDorsaVanBinding>inflateInternal(inflater, R.layout.fragment_my_palette, root, attachToRoot, component);
  }

  public static FragmentDorsaVanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorsaVanBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent, so the root view gets no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<FragmentDorsaVanBinding>inflateInternal(inflater, R.layout.fragment_my_palette, null, false, component);
  }

  public static FragmentDorsaVanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDorsaVanBinding bind(View view, Object component) {
    // The view must have been inflated from fragment_my_palette for this cast to hold.
    return (FragmentDorsaVanBinding)bind(component, view, R.layout.fragment_my_palette);
  }
}
