/*
 * Base binding for a tabbed pager layout that exposes its footer ads view, back image, tab layout,
 * title and view pager as final fields. Subclasses locate these views during mapping and pass them
 * in. The zero given to ViewDataBinding reserves no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.component.FooterAdsView;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final FooterAdsView adsView;
    public final ImageView backImageView;
    public final TabLayout tabLayout;
    public final TextView titleTextView;
    public final ViewPager viewPager;

    public TabbedPagerBinding(
        final Object bindingComponent,
        final View root,
        final FooterAdsView adsView,
        final ImageView backImageView,
        final TabLayout tabLayout,
        final TextView titleTextView,
        final ViewPager viewPager
    ) {
        // No local field slots are reserved, so subclasses register no LiveData observers.
        super(bindingComponent, root, 0);
        this.adsView = adsView;
        this.backImageView = backImageView;
        this.tabLayout = tabLayout;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
    }

}
