/*
 * Gives typed access to the views of the fragment_my_gallery layout: an app bar, a tab strip, a
 * title text, an AppCompat Toolbar and a classic ViewPager. Every inflate and bind path ends in a
 * ViewDataBinding call that names R.layout.fragment_my_gallery, so the overloads differ only in
 * the parent, attach flag and component they pass. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;

public abstract class FragmentMyGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is the AndroidX AppCompat Toolbar, unlike the platform Toolbar in the search activity
   * binding, so AppCompatActivity.setSupportActionBar accepts it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * This is androidx.viewpager ViewPager, which is driven by a PagerAdapter and not by the
   * RecyclerView adapter that ViewPager2 uses.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments come in the order the fields are declared, and each is assigned once after
   * the base class is set up.
   */
  protected FragmentMyGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TabLayout tabLayout, TextView titleTextView, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, which a fragment needs
    // because its container attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGalleryBinding>inflateInternal(inflater, R.layout.fragment_my_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the layout's root attributes get no container to
    // resolve against.
    return ViewDataBinding.<FragmentMyGalleryBinding>inflateInternal(inflater, R.layout.fragment_my_gallery, null, false, component);
  }

  public static FragmentMyGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and this layout id to ViewDataBinding, and casts the result
    // down to this binding type.
    return (FragmentMyGalleryBinding)bind(component, view, R.layout.fragment_my_gallery);
  }
}
