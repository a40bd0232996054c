/*
 * Holds typed references to nine views of the view_holder_layer layout, among them a ColorMapView,
 * a DotImageView and several ImageViews, plus a bindable LayerViewModel. The model setter is
 * abstract, so subclasses decide how the model reaches the views, while getViewModel simply
 * returns what was stored. The static factories inflate the layout or bind an existing root,
 * always through the data binding library with R.layout.view_holder_layer. The overloads without a
 * component fill in DataBindingUtil's default component, which may be null.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.draw.canvas.ColorMapView;
import net.garvalor.norlalia.ui.draw.canvas.layer.LayerViewModel;

public abstract class ViewHolderLayerBinding extends ViewDataBinding {
  @NonNull
  public final View activeBorderView;

  @NonNull
  public final ImageView alphaLockImageView;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space anchorSpace;

  @NonNull
  public final ColorMapView colorMapView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final View selectableView;

  @NonNull
  public final DotImageView transparentImageView;

  @NonNull
  public final ImageView visibilityImageView;

  @Bindable
  protected LayerViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names, and each is assigned to the field
   * of the same name.
   */
  protected ViewHolderLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View activeBorderView, ImageView alphaLockImageView, Space anchorSpace,
      ColorMapView colorMapView, ConstraintLayout container, ImageView menuImageView,
      View selectableView, DotImageView transparentImageView, ImageView visibilityImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBorderView = activeBorderView;
    this.alphaLockImageView = alphaLockImageView;
    this.anchorSpace = anchorSpace;
    this.colorMapView = colorMapView;
    this.container = container;
    this.menuImageView = menuImageView;
    this.selectableView = selectableView;
    this.transparentImageView = transparentImageView;
    this.visibilityImageView = visibilityImageView;
  }

  /**
   * Left abstract, so this class supplies only the getter and the storage field.
   */
  public abstract void setViewModel(@Nullable LayerViewModel viewModel);

  @Nullable
  public LayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the new layer row is added to root.
    return ViewDataBinding.<ViewHolderLayerBinding>inflateInternal(inflater, R.layout.view_holder_layer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and attachToRoot is fixed to false.
    return ViewDataBinding.<ViewHolderLayerBinding>inflateInternal(inflater, R.layout.view_holder_layer, null, false, component);
  }

  @NonNull
  public static ViewHolderLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of this layout.
    return (ViewHolderLayerBinding)bind(component, view, R.layout.view_holder_layer);
  }
}
