/*
 * Declares the nine views with ids of the user page layout and the abstract view-model setter for
 * the subclass that builds it. The constructor only stores the views it is given. Finding them and
 * handling the view model are left to that subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views with ids of the layout UserPageBinding builds, for its callers.
 */
public abstract class ProfileFooterBinding extends ViewDataBinding {
    public final net.garvalor.norlalia.component.FooterAdsView adsView;
    public final android.widget.ImageView anniversaryBalloonImageView;
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.ImageView backImageView;
    public final net.garvalor.norlalia.sns.user.detail.ProfileHeaderView profileHeaderView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final net.garvalor.norlalia.viewcommon.view.UserNameView userNameView;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Views are stored by position, and two of them are ImageViews, so the caller must pass
     * anniversaryBalloonImageView before backImageView or the two fields cross.
     */
    protected ProfileFooterBinding(Object _bindingComponent, View _root, net.garvalor.norlalia.component.FooterAdsView adsView, android.widget.ImageView anniversaryBalloonImageView, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.ImageView backImageView, net.garvalor.norlalia.sns.user.detail.ProfileHeaderView profileHeaderView, com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar, net.garvalor.norlalia.viewcommon.view.UserNameView userNameView, androidx.viewpager.widget.ViewPager viewPager) {
        // Three observable local fields are reserved for the subclass to register; this class
        // registers none itself.
        super(_bindingComponent, _root, 3);
        this.adsView = adsView;
        this.anniversaryBalloonImageView = anniversaryBalloonImageView;
        this.appBarLayout = appBarLayout;
        this.backImageView = backImageView;
        this.profileHeaderView = profileHeaderView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.userNameView = userNameView;
        this.viewPager = viewPager;
    }

    /**
     * Unlike ProfileHeaderBinding, this class declares no view-model field or getter.
     */
    public abstract void setViewModel(app.userdetail.UserDetailViewModel viewModel);
}
