/*
 * Declares the typed view fields and the view model slot shared by the canvas row binding; the
 * concrete subclass supplies the views and fills mViewModel. The constructor stores the four views
 * as given. _localFieldCount tells the library how many observed fields the subclass will
 * register.
 */
package net.garvalor.norlalia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.ui.draw.mycanvas.MyCanvasViewModel;

/**
 * Binding of view_holder_my_canvas: one saved canvas, its image and title from the view model,
 * and the menu button.
 */
public abstract class ViewHolderMyCanvasBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty; getViewModel only
   * returns it.
   */
  @Bindable
  protected MyCanvasViewModel mViewModel;

  protected ViewHolderMyCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imageView, ImageView menuImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.menuImageView = menuImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MyCanvasViewModel viewModel);

  @Nullable
  public MyCanvasViewModel getViewModel() {
    return mViewModel;
  }
}
