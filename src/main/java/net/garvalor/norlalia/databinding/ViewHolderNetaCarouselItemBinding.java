/*
 * Binds the view_holder_neta_carousel_item layout, which exposes one view, a
 * NetaCarouselItemComposeView, so that one carousel item can be inflated and reached through a
 * typed field. Inflation and binding both go through ViewDataBinding with that layout id. The
 * overloads without a component argument supply DataBindingUtil's default and forward to the
 * deprecated Object-typed ones.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.ui.draw.neta.carousel.NetaCarouselItemComposeView;

public abstract class ViewHolderNetaCarouselItemBinding extends ViewDataBinding {
  /**
   * This is the only exposed view of the item layout, held as its concrete type so callers need no
   * cast.
   */
  @NonNull
  public final NetaCarouselItemComposeView netaView;

  protected ViewHolderNetaCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetaCarouselItemComposeView netaView) {
    // The base class is set up with the component, root and local field count before the single
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.netaView = netaView;
  }

  @NonNull
  public static ViewHolderNetaCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a RecyclerView item, pass the RecyclerView as root with attachToRoot false, because
    // RecyclerView adds item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderNetaCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderNetaCarouselItemBinding>inflateInternal(inflater, R.layout.view_holder_neta_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderNetaCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderNetaCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ViewHolderNetaCarouselItemBinding>inflateInternal(inflater, R.layout.view_holder_neta_carousel_item, null, false, component);
  }

  public static ViewHolderNetaCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewHolderNetaCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated item view by handing it and this layout id to ViewDataBinding,
    // then casts the result to this type.
    return (ViewHolderNetaCarouselItemBinding)bind(component, view, R.layout.view_holder_neta_carousel_item);
  }
}
