/*
 * Abstract base binding that exposes the tutorial layout's three views as public final fields, so
 * callers can use them directly.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.viewcommon.view.androidview.PageControl;

/**
 * Binding of activity_draw_tutorial: the tutorial pages, their page control and the container the
 * insets are applied to.
 */
public abstract class ActivityDrawTutorialBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;
  public final PageControl pageControl;
  public final ViewPager pager;

  /**
   * The generated subclass calls this with views it has already looked up from the inflated
   * layout. _localFieldCount is the number of observed fields, passed on to ViewDataBinding.
   */
  protected ActivityDrawTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, PageControl pageControl, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.pageControl = pageControl;
    this.pager = pager;
  }
}
