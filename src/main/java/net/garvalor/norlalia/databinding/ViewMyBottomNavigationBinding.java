package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Typed holder for the views of R.layout.view_my_bottom_navigation. The layout's top view is not a
 * field here and is reached through getRoot().
 */
public abstract class ViewMyBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final View badgeView;

  @NonNull
  public final RelativeLayout galleryContainer;

  @NonNull
  public final ImageView galleryImageView;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final FrameLayout myPageContainer;

  @NonNull
  public final ImageView myPageImageView;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final FrameLayout paletteContainer;

  @NonNull
  public final ImageView paletteImageView;

  /**
   * Parameters follow field order. The subclass maps each one from a different slot.
   */
  protected ViewMyBottomNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View badgeView, RelativeLayout galleryContainer,
      ImageView galleryImageView, FrameLayout homeContainer, ImageView homeImageView,
      FrameLayout myPageContainer, ImageView myPageImageView, FrameLayout notificationContainer,
      ImageView notificationImageView, FrameLayout paletteContainer, ImageView paletteImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.galleryContainer = galleryContainer;
    this.galleryImageView = galleryImageView;
    this.homeContainer = homeContainer;
    this.homeImageView = homeImageView;
    this.myPageContainer = myPageContainer;
    this.myPageImageView = myPageImageView;
    this.notificationContainer = notificationContainer;
    this.notificationImageView = notificationImageView;
    this.paletteContainer = paletteContainer;
    this.paletteImageView = paletteImageView;
  }

  @NonNull
  public static ViewMyBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent view, or null.
   * @param attachToRoot Whether the inflated view will be a child of the given root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewMyBottomNavigationBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewMyBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params when given. The view is added to it only if attachToRoot is
    // true.
    return (ViewMyBottomNavigationBinding)ViewDataBinding.<ViewMyBottomNavigationBinding>inflateInternal(inflater, R.layout.view_my_bottom_navigation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMyBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewMyBottomNavigationBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewMyBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent drops any layout_ attributes on the top view.
    return (ViewMyBottomNavigationBinding)ViewDataBinding.<ViewMyBottomNavigationBinding>inflateInternal(inflater, R.layout.view_my_bottom_navigation, null, false, bindingComponent);
  }

  public static ViewMyBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param view The view for the component.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewMyBottomNavigationBinding for the inflated layout.
   */
  @Deprecated
  public static ViewMyBottomNavigationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only when view is the top view of a view_my_bottom_navigation layout, since the
    // binding is built for that layout id.
    return (ViewMyBottomNavigationBinding)bind(bindingComponent, view, R.layout.view_my_bottom_navigation);
  }
}
