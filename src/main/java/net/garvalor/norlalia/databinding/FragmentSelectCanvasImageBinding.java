/*
 * Binding for fragment_select_canvas_image that exposes a close ImageView, a LinearLayout
 * container, a RecyclerView and a title TextView, plus a SelectCanvasImageViewModel variable. The
 * views arrive through the constructor and stay fixed. The view model is held in mViewModel, read
 * through getViewModel and written by the abstract setViewModel a subclass supplies. Creation
 * follows the usual inflate and bind overloads, with component-less versions using
 * DataBindingUtil's default.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.viewModel.SelectCanvasImageViewModel;

public abstract class FragmentSelectCanvasImageBinding extends ViewDataBinding {
  @Bindable
  protected SelectCanvasImageViewModel mViewModel;

  public final ImageView closeImageView;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final TextView titleTextView;

  protected FragmentSelectCanvasImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, LinearLayout container,
      RecyclerView recyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * Left to a subclass; nothing in this class writes mViewModel, so what setting a model does
   * depends on that override.
   */
  public abstract void setViewModel(SelectCanvasImageViewModel viewModel);

  public SelectCanvasImageViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentSelectCanvasImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCanvasImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the inflated view stays detached, and root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentSelectCanvasImageBinding>inflateInternal(inflater, R.layout.fragment_select_canvas_image, root, attachToRoot, component);
  }

  public static FragmentSelectCanvasImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCanvasImageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentSelectCanvasImageBinding>inflateInternal(inflater, R.layout.fragment_select_canvas_image, null, false, component);
  }

  public static FragmentSelectCanvasImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCanvasImageBinding bind(View view, Object component) {
    // The view must come from fragment_select_canvas_image for this cast to succeed.
    return (FragmentSelectCanvasImageBinding)bind(component, view, R.layout.fragment_select_canvas_image);
  }
}
