/*
 * Gives access to one FrameLayout, adsContainer, in the view_holder_large_ads layout. Static
 * factories either inflate that layout or bind an existing view of it. All factories pass the
 * layout id to the data binding library, and the short ones add DataBindingUtil's default
 * component. No variable is bound, so this class puts nothing into the container and only hands
 * out the view.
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

public abstract class ViewHolderLargeAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Subclasses pass in the FrameLayout they found in the inflated layout, along with the count of
   * observed values for the base class.
   */
  protected ViewHolderLargeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
  }

  @NonNull
  public static ViewHolderLargeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLargeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root is used only for
    // layout params.
    return ViewDataBinding.<ViewHolderLargeAdsBinding>inflateInternal(inflater, R.layout.view_holder_large_ads, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderLargeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLargeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout params from one.
    return ViewDataBinding.<ViewHolderLargeAdsBinding>inflateInternal(inflater, R.layout.view_holder_large_ads, null, false, component);
  }

  @NonNull
  public static ViewHolderLargeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderLargeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view of this layout; any other view makes the cast fail.
    return (ViewHolderLargeAdsBinding)bind(component, view, R.layout.view_holder_large_ads);
  }
}
