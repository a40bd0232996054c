/*
 * Gives typed access to the DotImageView and TextView of the view_holder_user layout, and to the
 * UserViewModel bound to them, on top of ViewDataBinding. The static inflate overloads build the
 * view tree from R.layout.view_holder_user, and the bind overloads wrap a tree that already
 * exists. Each overload without a component passes DataBindingUtil.getDefaultComponent() to the
 * sibling that takes one. A subclass implements setViewModel to store into mViewModel, which
 * getViewModel returns.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.user.UserViewModel;

public abstract class ViewHolderUserBinding extends ViewDataBinding {
  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Stays null until a subclass's setViewModel stores into it; getViewModel returns the reference
   * as is.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Takes the child views already resolved by the subclass, so the public final fields are set
   * once here and not looked up again.
   */
  protected ViewHolderUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotImageView profileImageView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderUserBinding>inflateInternal(inflater, R.layout.view_holder_user, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not added to any ViewGroup
    // and the caller attaches it.
    return ViewDataBinding.<ViewHolderUserBinding>inflateInternal(inflater, R.layout.view_holder_user, null, false, component);
  }

  public static ViewHolderUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a view_holder_user layout.
    return (ViewHolderUserBinding)bind(component, view, R.layout.view_holder_user);
  }
}
