/*
 * Wraps layout fragment_notifications_container, exposing its frame container, title text and
 * toolbar as final fields fixed at construction. A binding comes from inflate, which builds a new
 * view tree, or from bind, which adopts an existing one; the overloads without a component
 * argument plug in DataBindingUtil's default and forward.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class FragmentNotificationsContainerBinding extends ViewDataBinding {
  /**
   * The three view fields are assigned from constructor parameters in order, so a subclass must
   * pass the container, title and toolbar in exactly that order.
   */
  public final FrameLayout fragmentContainer;

  public final TextView titleTextView;

  public final Toolbar toolbar;

  protected FragmentNotificationsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, TextView titleTextView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  public static FragmentNotificationsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has nothing to attach to and the view comes back without a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentNotificationsContainerBinding>inflateInternal(inflater, R.layout.fragment_notifications_container, root, attachToRoot, component);
  }

  public static FragmentNotificationsContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsContainerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentNotificationsContainerBinding>inflateInternal(inflater, R.layout.fragment_notifications_container, null, false, component);
  }

  public static FragmentNotificationsContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsContainerBinding bind(View view, Object component) {
    // Expects a view inflated from fragment_notifications_container; the result is cast to this
    // type.
    return (FragmentNotificationsContainerBinding)bind(component, view, R.layout.fragment_notifications_container);
  }
}
