/*
 * Exposes the single InfoView of the view_holder_info_view layout and a bindable InfoViewModel
 * whose setter is left to subclasses. The static inflate and bind factories all resolve to that
 * layout id through the data binding library. The overloads without a component use
 * DataBindingUtil's default one. Once a model is set, its data reaches the InfoView on a later
 * binding pass.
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

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.InfoView;
import net.garvalor.norlalia.ui.common.InfoViewModel;

public abstract class ViewHolderInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final InfoView infoView;

  /**
   * The last model given to setViewModel, returned as is by getViewModel; it may be null.
   */
  @Bindable
  protected InfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values it may have to watch.
   */
  protected ViewHolderInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoView infoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoView = infoView;
  }

  public abstract void setViewModel(@Nullable InfoViewModel viewModel);

  @Nullable
  public InfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewHolderInfoViewBinding>inflateInternal(inflater, R.layout.view_holder_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached.
    return ViewDataBinding.<ViewHolderInfoViewBinding>inflateInternal(inflater, R.layout.view_holder_info_view, null, false, component);
  }

  @NonNull
  public static ViewHolderInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this layout id, which holds only for a root
    // view of this layout.
    return (ViewHolderInfoViewBinding)bind(component, view, R.layout.view_holder_info_view);
  }
}
