/*
 * Exposes the four views of the view_holder_global_notification layout (date, image, message and
 * title) together with a bindable NotificationViewModel whose setter subclasses supply. Callers
 * obtain an instance through the static inflate or bind factories. Each factory passes that layout
 * id to the data binding library, and the short overloads substitute DataBindingUtil's default
 * component. After a view model is set, the views show its data on a later binding pass, which the
 * subclass schedules.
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
import net.garvalor.norlalia.ui.notification.NotificationViewModel;

public abstract class ViewHolderGlobalNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final DotImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected NotificationViewModel mViewModel;

  protected ViewHolderGlobalNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTextView, DotImageView imageView, TextView messageTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation stores the model in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; attachToRoot
    // decides whether the new root is added to root.
    return ViewDataBinding.<ViewHolderGlobalNotificationBinding>inflateInternal(inflater, R.layout.view_holder_global_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderGlobalNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the XML root are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<ViewHolderGlobalNotificationBinding>inflateInternal(inflater, R.layout.view_holder_global_notification, null, false, component);
  }

  @NonNull
  public static ViewHolderGlobalNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderGlobalNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ViewHolderGlobalNotificationBinding)bind(component, view, R.layout.view_holder_global_notification);
  }
}
