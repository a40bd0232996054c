/*
 * Holds the ComposeView of the fragment_select_draw_size layout and offers static factories to
 * inflate that layout or attach to an existing view tree. Each convenience overload passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart calls
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result to this type.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class FragmentSelectDrawSizeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Only subclasses construct this. They supply the ComposeView found in the inflated layout, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FragmentSelectDrawSizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentSelectDrawSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDrawSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // A null parent with attachToRoot false returns a detached root that has no layout params from
    // a parent.
    return (FragmentSelectDrawSizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_draw_size, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentSelectDrawSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the parameterless inflate, but the parent and attach flag are forwarded. When
    // attachToRoot is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDrawSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return (FragmentSelectDrawSizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_draw_size, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentSelectDrawSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDrawSizeBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must be the root of a hierarchy inflated from fragment_select_draw_size.
    return (FragmentSelectDrawSizeBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_select_draw_size);
  }
}
