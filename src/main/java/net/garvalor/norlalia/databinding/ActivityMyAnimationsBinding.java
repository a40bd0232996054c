/*
 * Binding for activity_my_animations. Its back image, info view, recycler list and toolbar are
 * public final fields, set once in the constructor. The static inflate methods create the layout,
 * and bind wraps an inflated one. Every overload without a component argument goes through the
 * deprecated overload, passing DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public abstract class ActivityMyAnimationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Toolbar toolBar;

  protected ActivityMyAnimationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, InfoView infoView, RecyclerView listView, Toolbar toolBar) {
    // The parent constructor runs first. The four views are then stored as given, and no field
    // changes after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.infoView = infoView;
    this.listView = listView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMyAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it is passed on unchanged together with attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAnimationsBinding>inflateInternal(inflater, R.layout.activity_my_animations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAnimationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAnimationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and never attached, so the caller must add getRoot()
    // to a view hierarchy itself.
    return ViewDataBinding.<ActivityMyAnimationsBinding>inflateInternal(inflater, R.layout.activity_my_animations, null, false, component);
  }

  public static ActivityMyAnimationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAnimationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_my_animations; the cast holds only when that
    // layout's binding is this type.
    return (ActivityMyAnimationsBinding)bind(component, view, R.layout.activity_my_animations);
  }
}
