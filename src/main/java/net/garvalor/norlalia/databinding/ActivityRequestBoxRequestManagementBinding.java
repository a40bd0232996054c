/*
 * Gives typed access to the request management screen: an app bar, back and settings images, a
 * TabLayout and a ViewPager2 for paging, and a toolbar. The short inflate and bind overloads
 * supply DataBindingUtil's default component and call the deprecated ones. Those inflate or bind
 * activity_request_box_request_management and cast the result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;

public abstract class ActivityRequestBoxRequestManagementBinding extends ViewDataBinding {

public final AppBarLayout appBarLayout;
  public final ImageView backImageView;
  public final ImageView settingImageView;
  public final TabLayout tabLayout;
  /**
   * toolBar is the platform android.widget.Toolbar, as imported here, not the AppCompat Toolbar
   * used by the other bindings in this package, so code expecting the AppCompat type cannot take
   * this field.
   */
  public final Toolbar toolBar;
  public final ViewPager2 viewPager;
  /**
   * Receives views already located by the subclass and stores each once in a final field.
   */
  protected ActivityRequestBoxRequestManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppBarLayout appBarLayout
      , ImageView backImageView
      , ImageView settingImageView
      , TabLayout tabLayout
      , Toolbar toolBar
      , ViewPager2 viewPager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.settingImageView = settingImageView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }
  public static ActivityRequestBoxRequestManagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRequestBoxRequestManagementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With true, the new tree is added to root; with false, root only provides layout parameters.
    return (ActivityRequestBoxRequestManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_box_request_management, root, attachToRoot, bindingComponent);
  }
  public static ActivityRequestBoxRequestManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRequestBoxRequestManagementBinding inflate(LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the layout detached, with no parent.
    return (ActivityRequestBoxRequestManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_box_request_management, null, false, bindingComponent);
  }
  public static ActivityRequestBoxRequestManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityRequestBoxRequestManagementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view is expected to be this layout's root for the cast to hold.
    return (ActivityRequestBoxRequestManagementBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_request_box_request_management);
  }
}
