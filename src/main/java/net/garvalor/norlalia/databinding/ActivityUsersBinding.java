/*
 * Binds the activity_users layout to typed view references: each inflate overload builds a new
 * tree from R.layout.activity_users, and each bind overload attaches to a view already inflated
 * from it. Both return the instance that ViewDataBinding creates for that layout. The eight public
 * fields hold the views this layout exposes; the constructor sets each one once and nothing
 * reassigns them. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the
 * work.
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

public abstract class ActivityUsersBinding extends ViewDataBinding {
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views already located in the inflated tree, in a fixed order, and stores them. The
   * superclass call records the component, the root view and the count of observed local fields.
   */
  protected ActivityUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterAdsView adsView, AppBarLayout appBarLayout, ImageView backImageView,
      FrameLayout fragmentContainer, InfoView infoView, LinearLayout profileContainer,
      TextView titleTextView, Toolbar toolbar) {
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

  /**
   * Unless attachToRoot is true, root only supplies layout parameters for the new tree; when it is
   * true, the tree is also added to root.
   */
  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUsersBinding>inflateInternal(inflater, R.layout.activity_users, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityUsersBinding>inflateInternal(inflater, R.layout.activity_users, null, false, component);
  }

  public static ActivityUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind picks the binding class by this layout id, so the cast holds only for a view
    // inflated from activity_users.
    return (ActivityUsersBinding)bind(component, view, R.layout.activity_users);
  }
}
