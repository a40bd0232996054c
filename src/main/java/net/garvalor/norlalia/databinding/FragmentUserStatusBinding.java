/*
 * Exposes the InfoView and RecyclerView of the fragment_user_status layout and holds the
 * UserStatusFragmentViewModel bound to it. Subclasses set the view fields in the constructor, and
 * they must implement setViewModel so that it stores into mViewModel, which getViewModel returns.
 * The static inflate and bind overloads resolve this binding through ViewDataBinding with the
 * fragment_user_status layout id. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.me.warning.UserStatusFragmentViewModel;

public abstract class FragmentUserStatusBinding extends ViewDataBinding {
  @NonNull
  public final InfoView infoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel stores a model. Only subclasses write it.
   */
  @Bindable
  protected UserStatusFragmentViewModel mViewModel;

  /**
   * The view arguments are assigned by position. A subclass that swaps them would put the wrong
   * view in a field of the same type.
   */
  protected FragmentUserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoView infoView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = infoView;
    this.recyclerView = recyclerView;
  }

  /**
   * A subclass must assign mViewModel here, or getViewModel keeps returning the old value.
   */
  public abstract void setViewModel(@Nullable UserStatusFragmentViewModel viewModel);

  @Nullable
  public UserStatusFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Null parent and attachToRoot false: the root is returned unattached, and the caller attaches
    // it.
    return (FragmentUserStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_status, null, false, dataBindingComponent);
  }

  @NonNull
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // attachToRoot true adds the root to root, which then must not be null.
    return (FragmentUserStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_status, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  public static FragmentUserStatusBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from fragment_user_status.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatusBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The layout id lets ViewDataBinding create the binding class registered for
    // fragment_user_status.
    return (FragmentUserStatusBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.fragment_user_status);
  }
}
