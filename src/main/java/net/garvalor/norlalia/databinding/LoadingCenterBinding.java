/*
 * Exposes the centered loading layout's single ImageView and offers static factories that inflate
 * R.layout.loading_center or bind a view already built from it. The plain overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with this layout id.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class LoadingCenterBinding extends ViewDataBinding {
  /**
   * Final and public; filled once from the constructor argument.
   */
  public final ImageView loadingImageView;

  protected LoadingCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImageView = loadingImageView;
  }

  @NonNull
  public static LoadingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LoadingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent or only measured
    // against it.
    return ViewDataBinding.<LoadingCenterBinding>inflateInternal(inflater, R.layout.loading_center, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LoadingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<LoadingCenterBinding>inflateInternal(inflater, R.layout.loading_center, null, false, component);
  }

  @NonNull
  public static LoadingCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static LoadingCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from R.layout.loading_center satisfies this cast.
    return (LoadingCenterBinding)bind(component, view, R.layout.loading_center);
  }
}
