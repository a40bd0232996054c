/*
 * Exposes the image view and the title text view of the search-title history row. Static factories
 * either inflate view_holder_search_work_title_history or wrap a view already inflated from it. No
 * view model or variable is declared here, so callers fill both views directly.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;

public abstract class ViewHolderSearchWorkTitleHistoryBinding extends ViewDataBinding {
  @NonNull
  public final DotImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is 0 in the implementation, since nothing in this layout is observed.
   */
  protected ViewHolderSearchWorkTitleHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DotImageView imageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  /**
   * Delegates to the four-argument form with the default binding component. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewHolderSearchWorkTitleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding, which returns the implementation class bound to this layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ViewHolderSearchWorkTitleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSearchWorkTitleHistoryBinding>inflateInternal(inflater, R.layout.view_holder_search_work_title_history, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderSearchWorkTitleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout attributes are resolved
   * without a parent.
   */
  @NonNull
  @Deprecated
  public static ViewHolderSearchWorkTitleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderSearchWorkTitleHistoryBinding>inflateInternal(inflater, R.layout.view_holder_search_work_title_history, null, false, component);
  }

  /**
   * The view must come from this layout; the result is cast to this type.
   */
  public static ViewHolderSearchWorkTitleHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderSearchWorkTitleHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHolderSearchWorkTitleHistoryBinding)bind(component, view, R.layout.view_holder_search_work_title_history);
  }
}
