/*
 * Declares the typed binding for the view_holder_select_canvas_image layout, whose only exposed
 * view is a DotSquareImageView. Both inflate paths end in ViewDataBinding.inflateInternal with
 * that layout id, and both bind paths end in ViewDataBinding.bind, so the data binding library
 * constructs the concrete subclass. Overloads that lack a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import net.garvalor.norlalia.component.DotSquareImageView;

public abstract class ViewHolderSelectCanvasImageBinding extends ViewDataBinding {
  @NonNull
  public final DotSquareImageView imageView;

  /**
   * The subclass passes zero local fields, so nothing observable is tracked for this layout.
   */
  protected ViewHolderSelectCanvasImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotSquareImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ViewHolderSelectCanvasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the inflated view is added to root, otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSelectCanvasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSelectCanvasImageBinding>inflateInternal(inflater, R.layout.view_holder_select_canvas_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSelectCanvasImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderSelectCanvasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ViewHolderSelectCanvasImageBinding>inflateInternal(inflater, R.layout.view_holder_select_canvas_image, null, false, component);
  }

  public static ViewHolderSelectCanvasImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSelectCanvasImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (ViewHolderSelectCanvasImageBinding)bind(component, view, R.layout.view_holder_select_canvas_image);
  }
}
