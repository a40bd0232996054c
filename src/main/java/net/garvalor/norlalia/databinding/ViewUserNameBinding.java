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

/**
 * Typed holder for the three views of R.layout.view_user_name. The fields never change after
 * construction.
 */
public abstract class ViewUserNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView verifiedImageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView userNameTextView;

  /**
   * _localFieldCount is passed straight through to the base class.
   */
  protected ViewUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, TextView userNameTextView, ImageView verifiedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifiedImageView = verifiedImageView;
    this.containerLayout = containerLayout;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static ViewUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The parent view, or null.
   * @param attachToRoot Whether the inflated view will be a child of the given root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewUserNameBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Without attachToRoot the view stays detached. root still provides layout params if present.
    return (ViewUserNameBinding)ViewDataBinding.<ViewUserNameBinding>inflateInternal(inflater, R.layout.view_user_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewUserNameBinding for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ViewUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing no parent discards the top view's layout_ attributes.
    return (ViewUserNameBinding)ViewDataBinding.<ViewUserNameBinding>inflateInternal(inflater, R.layout.view_user_name, null, false, bindingComponent);
  }

  public static ViewUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   * @param view The view for the component.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A new instance of ViewUserNameBinding for the inflated layout.
   */
  @Deprecated
  public static ViewUserNameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the top view of a view_user_name layout, because the binding is built for that
    // layout id.
    return (ViewUserNameBinding)bind(bindingComponent, view, R.layout.view_user_name);
  }
}
