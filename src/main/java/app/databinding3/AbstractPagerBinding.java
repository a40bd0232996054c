/*
 * Holds a ViewPager and a PageControl as final fields filled by a subclass such as PagerBinding,
 * which finds both views by id.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.viewcommon.view.androidview.PageControl;

public abstract class AbstractPagerBinding extends ViewDataBinding {
    public final PageControl pageControl;
    public final ViewPager viewPager;

    public AbstractPagerBinding(Object component, View rootView, PageControl pageControl, ViewPager viewPager) {
        super(component, rootView, 0);
        this.pageControl = pageControl;
        this.viewPager = viewPager;
    }
}
