/*
 * Abstract binding base that holds a page control and a ViewPager as public final fields, assigned
 * once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.viewcommon.view.androidview.PageControl;

public abstract class PagerBinding extends ViewDataBinding {

    // bindings
    public final PageControl pageControl;
    public final ViewPager pager;

    /**
     * Asks the base for no observable-field slots.
     */
    public PagerBinding(Object _bindingComponent, View _root, PageControl pageControl, ViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.pageControl = pageControl;
        this.pager = pager;
    }
}
