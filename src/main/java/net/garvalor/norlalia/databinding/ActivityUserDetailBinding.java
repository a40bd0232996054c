/*
 * Exposes typed references to the views of the activity_user_detail layout, along with a nullable
 * UserDetailViewModel variable, and offers static factories that inflate or bind that layout.
 * Every inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.activity_user_detail. The overloads without a component argument pass DataBindingUtil's
 * default component. setViewModel is abstract, so an instantiable subclass decides how the model
 * is stored and when views refresh. This type itself only keeps the views handed to its
 * constructor and returns the stored model.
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
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.component.UserNameView;
import net.garvalor.norlalia.ui.user.detail.UserDetailViewModel;

/**
 * Abstract, so it cannot be constructed directly. Callers work through this type, which is what
 * every factory below returns after narrowing.
 */
public abstract class ActivityUserDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout accountContainer;

    @NonNull
    public final FooterAdsView adsView;

    @NonNull
    public final ImageView anniversaryBalloonImageView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backImageView;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final View buttonPlaceholder;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final LinearLayout dateContainer;

    @NonNull
    public final TextView editProfileTextView;

    @NonNull
    public final TextView followTextView;

    @NonNull
    public final ConstraintLayout followedContainerView;

    @NonNull
    public final TextView followedCountTextView;

    @NonNull
    public final View followedPlaceholder;

    @NonNull
    public final TextView followedTextView;

    @NonNull
    public final ConstraintLayout followerContainerView;

    @NonNull
    public final TextView followerCountTextView;

    @NonNull
    public final TextView followerTextView;

    /**
     * The following-user images are three separate DotImageView slots, first, second and third.
     * Each is set from its own constructor argument, so code that fills them by position must keep
     * that order.
     */
    @NonNull
    public final DotImageView followingFirstUserImageView;

    @NonNull
    public final DotImageView followingSecondUserImageView;

    @NonNull
    public final DotImageView followingThirdUserImageView;

    @NonNull
    public final ConstraintLayout followingUsersInfoContainer;

    @NonNull
    public final TextView followingUsersInfoTextView;

    @NonNull
    public final DotImageView headerImageView;

    @NonNull
    public final TextView isFollowerText;

    @NonNull
    public final ImageView otherImageView;

    @NonNull
    public final View profileBackgroundView;

    @NonNull
    public final ConstraintLayout profileContainer;

    @NonNull
    public final DotImageView profileImageView;

    @NonNull
    public final TextView profileTextView;

    @NonNull
    public final ConstraintLayout sendRequestContainer;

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

    /**
     * Backing field for the bindable viewModel variable. It is protected so a subclass's
     * setViewModel can assign it. It stays null until that happens, and getViewModel returns it as
     * is.
     */
    @Bindable
    protected UserDetailViewModel mViewModel;

    /**
     * The binding component, the root and the count of observed fields go unchanged to
     * ViewDataBinding, followed by one view per public field in the same order as the fields.
     * Swapping two arguments of the same type, such as the many TextView ones, would still compile
     * but would wire the wrong view.
     */
    protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout accountContainer, FooterAdsView adsView, ImageView anniversaryBalloonImageView, AppBarLayout appBarLayout, ImageView backImageView, FrameLayout buttonContainer, View buttonPlaceholder, CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout dateContainer, TextView editProfileTextView, TextView followTextView, ConstraintLayout followedContainerView, TextView followedCountTextView, View followedPlaceholder, TextView followedTextView, ConstraintLayout followerContainerView, TextView followerCountTextView, TextView followerTextView, DotImageView followingFirstUserImageView, DotImageView followingSecondUserImageView, DotImageView followingThirdUserImageView, ConstraintLayout followingUsersInfoContainer, TextView followingUsersInfoTextView, DotImageView headerImageView, TextView isFollowerText, ImageView otherImageView, View profileBackgroundView, ConstraintLayout profileContainer, DotImageView profileImageView, TextView profileTextView, ConstraintLayout sendRequestContainer, ImageView shareImageView, TabLayout tabLayout, Toolbar toolbar, ConstraintLayout toolbarContainer, UserNameView toolbarUserNameTextView, TextView urlTextView, TextView userNameText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountContainer = accountContainer;
        this.adsView = adsView;
        this.anniversaryBalloonImageView = anniversaryBalloonImageView;
        this.appBarLayout = appBarLayout;
        this.backImageView = backImageView;
        this.buttonContainer = buttonContainer;
        this.buttonPlaceholder = buttonPlaceholder;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.dateContainer = dateContainer;
        this.editProfileTextView = editProfileTextView;
        this.followTextView = followTextView;
        this.followedContainerView = followedContainerView;
        this.followedCountTextView = followedCountTextView;
        this.followedPlaceholder = followedPlaceholder;
        this.followedTextView = followedTextView;
        this.followerContainerView = followerContainerView;
        this.followerCountTextView = followerCountTextView;
        this.followerTextView = followerTextView;
        this.followingFirstUserImageView = followingFirstUserImageView;
        this.followingSecondUserImageView = followingSecondUserImageView;
        this.followingThirdUserImageView = followingThirdUserImageView;
        this.followingUsersInfoContainer = followingUsersInfoContainer;
        this.followingUsersInfoTextView = followingUsersInfoTextView;
        this.headerImageView = headerImageView;
        this.isFollowerText = isFollowerText;
        this.otherImageView = otherImageView;
        this.profileBackgroundView = profileBackgroundView;
        this.profileContainer = profileContainer;
        this.profileImageView = profileImageView;
        this.profileTextView = profileTextView;
        this.sendRequestContainer = sendRequestContainer;
        this.shareImageView = shareImageView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarUserNameTextView = toolbarUserNameTextView;
        this.urlTextView = urlTextView;
        this.userNameText = userNameText;
        this.viewPager = viewPager;
    }

    /**
     * Accepts null; storing the model and refreshing views is left to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null if no model was set.
     */
    @Nullable
    public UserDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the default component. When attachToRoot is
     * true the new tree is added under root, as LayoutInflater does.
     */
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument form. The explicit type argument
        // fixes the result type, so no cast is needed.
        return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // For inflating with no parent container; it goes through the two-argument overload with
        // the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // A null root with attach false means the returned binding's root view is not in any
        // hierarchy yet, so the caller has to place it.
        return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
    }

    public static ActivityUserDetailBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_user_detail, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is looked up by layout id and returns a general ViewDataBinding, so the
        // cast narrows it to this type.
        return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
    }
}
