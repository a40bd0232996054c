/*
 * Declares typed references to the post tutorial layout's views, a PageControl, a ViewPager and an
 * AppCompat toolbar, and the static methods that inflate or bind that layout. Each shorter
 * overload passes DataBindingUtil's default component to its deprecated counterpart, which does
 * the work and casts the result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.PageControl;

public abstract class ActivityPostTutorialBinding extends ViewDataBinding {

public final PageControl pageControl;
  public final ViewPager pager;
  public final Toolbar toolbar;
  /**
   * _localFieldCount is handed to the base class as is; the three views are set once here.
   */
  protected ActivityPostTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
      , PageControl pageControl
      , ViewPager pager
      , Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageControl = pageControl;
    this.pager = pager;
    this.toolbar = toolbar;
  }
  public static ActivityPostTutorialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPostTutorialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached.
    return (ActivityPostTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_tutorial, root, attachToRoot, bindingComponent);
  }
  public static ActivityPostTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPostTutorialBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated view is not attached anywhere.
    return (ActivityPostTutorialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_tutorial, null, false, bindingComponent);
  }
  public static ActivityPostTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPostTutorialBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an activity_post_tutorial hierarchy.
    return (ActivityPostTutorialBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_post_tutorial);
  }
}
