/*
 * Binds the activity_viewer layout to three typed views, exposed as final fields that the
 * constructor sets once. The inflate overloads create a new tree from R.layout.activity_viewer,
 * and the bind overloads wrap a view already inflated from it. The short forms supply
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated overloads that call
 * into ViewDataBinding.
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

import com.github.chrisbanes.photoview.PhotoView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;

public abstract class ActivityViewerBinding extends ViewDataBinding {
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final ImageView navBackButtonImageView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Called with views found in the inflated tree; the local field count tells the superclass how
   * many observable fields to track.
   */
  protected ActivityViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterAdsView adsView, ImageView navBackButtonImageView, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.navBackButtonImageView = navBackButtonImageView;
    this.photoView = photoView;
  }

  /**
   * Same as the four-argument form with the default component.
   */
  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerBinding>inflateInternal(inflater, R.layout.activity_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and returns the tree
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerBinding>inflateInternal(inflater, R.layout.activity_viewer, null, false, component);
  }

  public static ActivityViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_viewer, since the layout id
    // selects the binding class.
    return (ActivityViewerBinding)bind(component, view, R.layout.activity_viewer);
  }
}
