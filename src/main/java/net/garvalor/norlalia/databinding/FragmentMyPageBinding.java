/*
 * Holds typed references to every view of the fragment_my_page layout, plus a bindable
 * UserDetailViewModel slot, on top of ViewDataBinding. The static inflate overloads create that
 * layout through ViewDataBinding.inflateInternal. The bind overloads attach to a view that is
 * already inflated. The overloads without a component argument forward DataBindingUtil's default
 * component. A concrete subclass finds the views, passes them to the constructor and implements
 * setViewModel; callers get an instance from inflate or bind, then call setViewModel.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.UserNameView;
import net.garvalor.norlalia.ui.user.detail.UserDetailViewModel;

public abstract class FragmentMyPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final ImageView anniversaryBalloonImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView editProfileTextView;

  @NonNull
  public final LinearLayout followedContainerView;

  @NonNull
  public final TextView followedCountTextView;

  @NonNull
  public final LinearLayout followerContainerView;

  @NonNull
  public final TextView followerCountTextView;

  @NonNull
  public final DotImageView headerImageView;

  @NonNull
  public final View profileBackgroundView;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final ImageView settingImageView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final UserNameView toolbarUserNameTextView;

  @NonNull
  public final TextView urlTextView;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewRequestsContainer;

  @Bindable
  protected UserDetailViewModel mViewModel;

  /**
   * The view arguments arrive in the same order as the fields, and each is stored unchanged;
   * _localFieldCount goes to the superclass alone.
   */
  protected FragmentMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountContainer, ImageView anniversaryBalloonImageView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      LinearLayout dateContainer, TextView editProfileTextView,
      LinearLayout followedContainerView, TextView followedCountTextView,
      LinearLayout followerContainerView, TextView followerCountTextView,
      DotImageView headerImageView, View profileBackgroundView, ConstraintLayout profileContainer,
      DotImageView profileImageView, TextView profileTextView, ImageView settingImageView,
      ImageView shareImageView, TabLayout tabLayout, Toolbar toolbar,
      ConstraintLayout toolbarContainer, UserNameView toolbarUserNameTextView, TextView urlTextView,
      TextView userNameText, ViewPager viewPager, ConstraintLayout viewRequestsContainer) {
    // Java requires the superclass constructor to run before any field is assigned, so
    // ViewDataBinding receives the component, root view and local field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.anniversaryBalloonImageView = anniversaryBalloonImageView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.dateContainer = dateContainer;
    this.editProfileTextView = editProfileTextView;
    this.followedContainerView = followedContainerView;
    this.followedCountTextView = followedCountTextView;
    this.followerContainerView = followerContainerView;
    this.followerCountTextView = followerCountTextView;
    this.headerImageView = headerImageView;
    this.profileBackgroundView = profileBackgroundView;
    this.profileContainer = profileContainer;
    this.profileImageView = profileImageView;
    this.profileTextView = profileTextView;
    this.settingImageView = settingImageView;
    this.shareImageView = shareImageView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarUserNameTextView = toolbarUserNameTextView;
    this.urlTextView = urlTextView;
    this.userNameText = userNameText;
    this.viewPager = viewPager;
    this.viewRequestsContainer = viewRequestsContainer;
  }

  /**
   * Left abstract so the concrete subclass decides how the new model reaches the views; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

  @Nullable
  public UserDetailViewModel getViewModel() {
    // Returns the stored reference as is, so the result may be null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this overload can only build fragment_my_page. As with
    // LayoutInflater, attachToRoot set to true adds the inflated view to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<FragmentMyPageBinding>inflateInternal(inflater, R.layout.fragment_my_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent
    // and the caller must add it to a container.
    return ViewDataBinding.<FragmentMyPageBinding>inflateInternal(inflater, R.layout.fragment_my_page, null, false, component);
  }

  public static FragmentMyPageBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the fixed fragment_my_page layout id, so the view passed in is expected to be
    // the root of that layout.
    return (FragmentMyPageBinding)bind(component, view, R.layout.fragment_my_page);
  }
}
