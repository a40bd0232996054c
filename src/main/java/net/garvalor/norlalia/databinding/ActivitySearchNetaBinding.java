/*
 * Gives typed access to the views of the activity_search_neta layout: a back image, a tab strip, a
 * platform Toolbar and a ViewPager2. Callers get an instance from one of the static inflate or
 * bind methods, and each of them ends in a ViewDataBinding call with that same layout id. The
 * overloads without a component argument only add DataBindingUtil's default component and forward
 * to the deprecated Object-typed versions, so the inflate and bind logic lives in two places.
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

import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;

/**
 * Abstract, so it is never built with new; callers go through the static factories below.
 */
public abstract class ActivitySearchNetaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The base class gets the component, root and field count first, and then each view reference is
   * stored once in a final field.
   */
  protected ActivitySearchNetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, TabLayout tabLayout, Toolbar toolBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySearchNetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchNetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchNetaBinding>inflateInternal(inflater, R.layout.activity_search_neta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchNetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchNetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view gets no layout parameters from a container
    // and is not attached anywhere.
    return ViewDataBinding.<ActivitySearchNetaBinding>inflateInternal(inflater, R.layout.activity_search_neta, null, false, component);
  }

  public static ActivitySearchNetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchNetaBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and this layout id to ViewDataBinding's static bind, and casts the binding
    // it returns to this class.
    return (ActivitySearchNetaBinding)bind(component, view, R.layout.activity_search_neta);
  }
}
