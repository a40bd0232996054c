/*
 * Gives typed access to the fragment_my_animations layout's InfoView and RecyclerView, with no
 * variable setter or getter. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMyAnimationsBinding extends ViewDataBinding {
  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as its observed-field slot count;
   * infoView and recyclerView are stored as given.
   */
  protected FragmentMyAnimationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoView infoView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = infoView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMyAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<FragmentMyAnimationsBinding>inflateInternal(inflater, R.layout.fragment_my_animations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAnimationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentMyAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root view gets no parent layout parameters and is never attached.
    return ViewDataBinding.<FragmentMyAnimationsBinding>inflateInternal(inflater, R.layout.fragment_my_animations, null, false, component);
  }

  public static FragmentMyAnimationsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyAnimationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_my_animations layout.
    return (FragmentMyAnimationsBinding)bind(component, view, R.layout.fragment_my_animations);
  }
}
