package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_upload_work its activity reads: the back image, the tabs and their pager.
 */
public abstract class TabPagerBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabPagerBindingBase(Object _bindingComponent, View _root, ImageView imageView, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
