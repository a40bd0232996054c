/*
 * Exposes the app bar, tab strip, title, toolbar and ViewPager2 of the fragment_tab layout as
 * final fields, with static factories that build this binding. Inflating and binding both run
 * through ViewDataBinding with the fragment_tab layout id, and the result is cast to this type.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. No bindable variable is declared, so the fields are only
 * view references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.garvalor.norlalia.R;

public abstract class FragmentTabBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only subclasses call this. The argument order must match the field order, because each view is
   * assigned by position to the field of the same type and name.
   */
  protected FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TabLayout tabLayout, TextView titleTextView, Toolbar toolbar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with attachToRoot false returns a root that is not attached anywhere. The
    // caller adds it to a container itself.
    return (FragmentTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // Casts the result of inflateInternal. attachToRoot true adds the new root to root, which then
    // must not be null.
    return (FragmentTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View view) {
    // Use this when the view tree was already inflated from fragment_tab, for example in a
    // fragment's onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // The fragment_tab layout id tells ViewDataBinding which binding class to create for the given
    // view.
    return (FragmentTabBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_tab);
  }
}
