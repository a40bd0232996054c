/*
 * Exposes the FrameLayout of the small ads row that content is placed into. Static factories
 * inflate view_holder_small_ads or wrap a view already inflated from it. No variables are
 * declared, so the container is filled by the caller through the public field.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewHolderSmallAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  /**
   * _localFieldCount is 0 in the implementation, since nothing is observed.
   */
  protected ViewHolderSmallAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static ViewHolderSmallAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSmallAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSmallAdsBinding>inflateInternal(inflater, R.layout.view_holder_small_ads, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout attributes have nothing to resolve against.
   */
  @NonNull
  public static ViewHolderSmallAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderSmallAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSmallAdsBinding>inflateInternal(inflater, R.layout.view_holder_small_ads, null, false, component);
  }

  /**
   * The view must come from view_holder_small_ads; the result is cast to this type.
   */
  public static ViewHolderSmallAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSmallAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderSmallAdsBinding)bind(component, view, R.layout.view_holder_small_ads);
  }
}
