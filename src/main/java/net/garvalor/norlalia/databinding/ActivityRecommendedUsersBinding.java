/*
 * Holds typed references to the recommended-users screen's views: an ads footer, an app bar and
 * toolbar, a back image, a profile container with a title, a fragment container and an info view.
 * The static inflate and bind methods are how callers obtain one. The shorter forms supply
 * DataBindingUtil's default component and hand off to the deprecated forms, which inflate or bind
 * activity_recommended_users and cast the result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.component.InfoView;

public abstract class ActivityRecommendedUsersBinding extends ViewDataBinding {

public final FooterAdsView adsView;
  public final AppBarLayout appBarLayout;
  public final ImageView backImageView;
  public final FrameLayout fragmentContainer;
  public final InfoView infoView;
  public final LinearLayout profileContainer;
  public final TextView titleTextView;
  public final Toolbar toolbar;
  /**
   * The subclass passes views it has already found in the layout; the fields are final, so they
   * stay fixed for the binding's lifetime.
   */
  protected ActivityRecommendedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FooterAdsView adsView
      , AppBarLayout appBarLayout
      , ImageView backImageView
      , FrameLayout fragmentContainer
      , InfoView infoView
      , LinearLayout profileContainer
      , TextView titleTextView
      , Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.fragmentContainer = fragmentContainer;
    this.infoView = infoView;
    this.profileContainer = profileContainer;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }
  public static ActivityRecommendedUsersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; each short overload below follows the same pattern.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRecommendedUsersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the new hierarchy is added to root; with false, root only
    // shapes the layout parameters.
    return (ActivityRecommendedUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommended_users, root, attachToRoot, bindingComponent);
  }
  public static ActivityRecommendedUsersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRecommendedUsersBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return (ActivityRecommendedUsersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommended_users, null, false, bindingComponent);
  }
  public static ActivityRecommendedUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRecommendedUsersBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view tree that already exists; view is expected to be the root of
    // activity_recommended_users for the cast to hold.
    return (ActivityRecommendedUsersBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_recommended_users);
  }
}
