/*
 * Holds the tab strip, title text, toolbar and ViewPager2 of a tabbed pager screen; it binds no
 * variables and, with a field count of 0, observes no LiveData.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
	public static final int STABLE;
	public final TabLayout tabLayout;
	public final TextView titleText;
	public final Toolbar toolbar;
	public final ViewPager2 viewPager;
	static {
		STABLE = 0;
	}
	/**
	 * Subclasses pass in views already cast from the mapBindings result.
	 */
	public TabPagerBaseBinding(Object _bindingComponent, View _root, TabLayout tabLayout, TextView titleText,
			Toolbar toolbar, ViewPager2 viewPager) {
		super(_bindingComponent, _root, 0);
		this.tabLayout = tabLayout;
		this.titleText = titleText;
		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}
}
