/*
 * Typed handle over the view_holder_carousel_item layout that exposes its five views as final
 * fields, so callers reach them without findViewById. The static inflate methods create the layout
 * and its binding together, while bind attaches a binding to a view tree already inflated from
 * that same layout. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the matching component-taking version,
 * which hands the layout id to the data binding library.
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

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;

public abstract class ViewHolderCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView byNameTextView;

  @NonNull
  public final DotImageView imageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Receives views the library has already located; the int tells the superclass how many
   * observable fields it tracks.
   */
  protected ViewHolderCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView byNameTextView, DotImageView imageView, TextView labelTextView, TextView textTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.byNameTextView = byNameTextView;
    this.imageView = imageView;
    this.labelTextView = labelTextView;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewHolderCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCarouselItemBinding>inflateInternal(inflater, R.layout.view_holder_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false, so the root view gets no parent
    // layout parameters.
    return ViewDataBinding.<ViewHolderCarouselItemBinding>inflateInternal(inflater, R.layout.view_holder_carousel_item, null, false, component);
  }

  public static ViewHolderCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class the library builds around the given view.
    return (ViewHolderCarouselItemBinding)bind(component, view, R.layout.view_holder_carousel_item);
  }
}
