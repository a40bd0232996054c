/*
 * Holds five views of the request-management screen, which a subclass passes in and this class
 * stores unchanged. It declares no variables or observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.component.FooterAdsView;

/**
 * Base class that exposes the main screen's ads footer, back and settings buttons, tab layout and
 * pager.
 */
public abstract class RequestBoxRequestManagementActivityBinding extends ViewDataBinding {
    public final FooterAdsView adsView;
    public final ImageView backImageView;
    public final ImageView settingImageView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The back and settings views are both ImageViews, so swapping those two arguments compiles
     * but crosses the fields. Zero is passed as the observed-field count.
     */
    public RequestBoxRequestManagementActivityBinding(Object _bindingComponent, View _root, FooterAdsView adsView, ImageView backImageView, ImageView settingImageView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.settingImageView = settingImageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
