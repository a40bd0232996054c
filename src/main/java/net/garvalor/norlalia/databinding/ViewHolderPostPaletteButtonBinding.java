/*
 * Holds typed references to the container, text and upload icon views of the
 * view_holder_post_palette_button layout, with static factories to inflate it or attach to an
 * inflated copy. Every factory ends in the library's inflateInternal or bind, which return an
 * instance whose three final fields are filled through the protected constructor, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewHolderPostPaletteButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout postPaletteButtonContainer;

  @NonNull
  public final TextView postPaletteTextView;

  @NonNull
  public final ImageView uploadIconImageView;

  /**
   * Reached only from subclasses, which pass views already located in the inflated layout.
   */
  protected ViewHolderPostPaletteButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout postPaletteButtonContainer,
      TextView postPaletteTextView, ImageView uploadIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postPaletteButtonContainer = postPaletteButtonContainer;
    this.postPaletteTextView = postPaletteTextView;
    this.uploadIconImageView = uploadIconImageView;
  }

  /**
   * root gives layout params; the new view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewHolderPostPaletteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPostPaletteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPostPaletteButtonBinding>inflateInternal(inflater, R.layout.view_holder_post_palette_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning a detached root.
   */
  @NonNull
  public static ViewHolderPostPaletteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPostPaletteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPostPaletteButtonBinding>inflateInternal(inflater, R.layout.view_holder_post_palette_button, null, false, component);
  }

  /**
   * view must already be the root of an inflated view_holder_post_palette_button layout.
   */
  public static ViewHolderPostPaletteButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's general binding result to this type.
   */
  @Deprecated
  public static ViewHolderPostPaletteButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderPostPaletteButtonBinding)bind(component, view, R.layout.view_holder_post_palette_button);
  }
}
