/*
 * Gives typed access to the fragment_my_canvases layout's RecyclerView and an InfoView held as
 * statusView. No variable setter or getter is declared. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;

public abstract class FragmentMireViaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InfoView statusView;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed-field slots; the
   * two views are stored as given.
   */
  protected FragmentMireViaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, InfoView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @NonNull
  public static FragmentMireViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMireViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentMireViaBinding>inflateInternal(inflater, R.layout.fragment_my_canvases, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMireViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMireViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentMireViaBinding>inflateInternal(inflater, R.layout.fragment_my_canvases, null, false, component);
  }

  public static FragmentMireViaBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMireViaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_my_canvases layout.
    return (FragmentMireViaBinding)bind(component, view, R.layout.fragment_my_canvases);
  }
}
