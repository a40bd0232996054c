/*
 * Typed binding for the view_holder_tag layout: it exposes the follow button TextView and holds a
 * TagItemViewModel that a concrete subclass pushes into the views. Callers get an instance through
 * inflate or bind, all of which go through R.layout.view_holder_tag with either a given or the
 * default binding component. They then hand the view model to setViewModel.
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
import net.garvalor.norlalia.ui.work.tagworks.TagItemViewModel;

public abstract class ViewHolderTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView followButtonTextView;

  @Bindable
  protected TagItemViewModel mViewModel;

  protected ViewHolderTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followButtonTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButtonTextView = followButtonTextView;
  }

  /**
   * Abstract so the concrete binding can record the new model, mark its views dirty and schedule a
   * rebind in one place.
   */
  public abstract void setViewModel(@Nullable TagItemViewModel viewModel);

  @Nullable
  public TagItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with the explicit parent and attach flag, so the caller decides whether the
    // inflated root joins root.
    return ViewDataBinding.<ViewHolderTagBinding>inflateInternal(inflater, R.layout.view_holder_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderTagBinding>inflateInternal(inflater, R.layout.view_holder_tag, null, false, component);
  }

  public static ViewHolderTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderTagBinding)bind(component, view, R.layout.view_holder_tag);
  }
}
