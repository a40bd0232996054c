package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

/**
 * Typed holder for the two views of R.layout.view_tag. Both fields are fixed once the binding is
 * constructed.
 */
public abstract class ViewTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeTagImageView;

  @NonNull
  public final TextView tagTextView;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ViewTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeTagImageView, TextView tagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeTagImageView = removeTagImageView;
    this.tagTextView = tagTextView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent view, or null.
   * @param attachToRoot Whether the inflated view will be a child of the given root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewTagBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the view to root. Otherwise root only lends layout params.
    return (ViewTagBinding)ViewDataBinding.<ViewTagBinding>inflateInternal(inflater, R.layout.view_tag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewTagBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, layout_ attributes on the layout's top view are lost.
    return (ViewTagBinding)ViewDataBinding.<ViewTagBinding>inflateInternal(inflater, R.layout.view_tag, null, false, bindingComponent);
  }

  public static ViewTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param view The view for the component.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewTagBinding for the inflated layout.
   */
  @Deprecated
  public static ViewTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the top view of a view_tag layout, because the binding is built for that layout
    // id.
    return (ViewTagBinding)bind(bindingComponent, view, R.layout.view_tag);
  }
}
