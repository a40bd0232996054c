/*
 * Declares the typed binding for the work thumbnail layout: three public view fields, the bindable
 * view model slot, and static factories that either inflate the layout or bind an existing view.
 * Every factory ends in the data binding library's inflateInternal or bind with this layout's id,
 * and the non-deprecated forms pass in the default binding component. The concrete subclass
 * supplies setViewModel and all the actual view updates.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.LikeView;
import net.garvalor.norlalia.ui.work.WorkThumbnailViewModel;

public abstract class ViewWorkThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LikeView heartImageView;

  @NonNull
  public final DotImageView imageView;

  /**
   * Stored by the subclass's setViewModel; it stays null until a view model is set, and
   * getViewModel just returns it.
   */
  @Bindable
  protected WorkThumbnailViewModel mViewModel;

  protected ViewWorkThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LikeView heartImageView, DotImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.heartImageView = heartImageView;
    this.imageView = imageView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind rather than updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable WorkThumbnailViewModel viewModel);

  @Nullable
  public WorkThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWorkThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers that don't supply one still go through the
    // single inflateInternal path below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewWorkThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewWorkThumbnailBinding>inflateInternal(inflater, R.layout.view_work_thumbnail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewWorkThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewWorkThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, inflation uses a null root and attachToRoot false, so the caller must add
    // the returned binding's root view to a parent itself.
    return ViewDataBinding.<ViewWorkThumbnailBinding>inflateInternal(inflater, R.layout.view_work_thumbnail, null, false, bindingComponent);
  }

  @NonNull
  public static ViewWorkThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewWorkThumbnailBinding bind(@NonNull View view, @Nullable Object bindingComponent)
  {
    // Binds a view already inflated from view_work_thumbnail; the cast relies on the library
    // returning the binding class generated for that layout id.
    return (ViewWorkThumbnailBinding)bind(bindingComponent, view, R.layout.view_work_thumbnail);
  }
}
