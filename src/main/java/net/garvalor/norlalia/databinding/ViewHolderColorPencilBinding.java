/*
 * Typed handle over the view_holder_color_pencil layout that exposes a ColorPencilView and the
 * ConstraintLayout container as final fields. The static inflate methods create the layout and its
 * binding together, and bind wraps a view tree already inflated from that layout. Overloads
 * without a component delegate to the component-taking forms with
 * DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.draw.common.customview.ColorPencilView;

public abstract class ViewHolderColorPencilBinding extends ViewDataBinding {
  @NonNull
  public final ColorPencilView colorPencilView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Arguments arrive pencil view first and container second; the subclass constructor passes them
   * in that order from its binding slots.
   */
  protected ViewHolderColorPencilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorPencilView colorPencilView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPencilView = colorPencilView;
    this.container = container;
  }

  @NonNull
  public static ViewHolderColorPencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderColorPencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderColorPencilBinding>inflateInternal(inflater, R.layout.view_holder_color_pencil, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderColorPencilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderColorPencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the container comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewHolderColorPencilBinding>inflateInternal(inflater, R.layout.view_holder_color_pencil, null, false, component);
  }

  public static ViewHolderColorPencilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderColorPencilBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built around view.
    return (ViewHolderColorPencilBinding)bind(component, view, R.layout.view_holder_color_pencil);
  }
}
