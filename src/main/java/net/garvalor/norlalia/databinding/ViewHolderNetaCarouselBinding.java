/*
 * Holds typed references to the six views of the view_holder_neta_carousel layout and offers
 * static factories that either inflate that layout or attach to an already inflated copy. Every
 * factory ends in the library's inflateInternal or bind, which return an instance whose final view
 * fields are filled through the protected constructor; the overloads without a component pass
 * DataBindingUtil's default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.component.PageControl;

public abstract class ViewHolderNetaCarouselBinding extends ViewDataBinding {
  @NonNull
  public final InfoView infoView;

  @NonNull
  public final TextView moreTextView;

  /**
   * Filled from the view whose id is my_canvases_title_text_view, so the field name and the layout
   * id differ.
   */
  @NonNull
  public final TextView mireViaTitleTextView;

  @NonNull
  public final PageControl pageControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only by subclasses; each view argument is stored as given, and _localFieldCount tells
   * the base class how many observable slots to track.
   */
  protected ViewHolderNetaCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoView infoView, TextView moreTextView, TextView mireViaTitleTextView,
      PageControl pageControl, RecyclerView recyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = infoView;
    this.moreTextView = moreTextView;
    this.mireViaTitleTextView = mireViaTitleTextView;
    this.pageControl = pageControl;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * root supplies layout params for the inflated view, which is also added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ViewHolderNetaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderNetaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderNetaCarouselBinding>inflateInternal(inflater, R.layout.view_holder_neta_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view is detached.
   */
  @NonNull
  public static ViewHolderNetaCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderNetaCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderNetaCarouselBinding>inflateInternal(inflater, R.layout.view_holder_neta_carousel, null, false, component);
  }

  /**
   * Attaches to a view that is already the root of an inflated view_holder_neta_carousel layout
   * instead of inflating a new one.
   */
  public static ViewHolderNetaCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderNetaCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderNetaCarouselBinding)bind(component, view, R.layout.view_holder_neta_carousel);
  }
}
