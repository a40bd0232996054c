/*
 * Exposes the message dialog layout's title, message, OK and cancel texts and a DotImageView as
 * final fields. The protected constructor sets each field once from views a subclass has already
 * found. The static inflate and bind overloads all target the same layout resource; the ones
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated variants.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.component.DotImageView;

public abstract class DialogFragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView okTextView;

  @NonNull
  public final DotImageView pickoImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The five views arrive in field-name order after the local field count, which ViewDataBinding
   * uses to size its observable-field tracking.
   */
  protected DialogFragmentMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelTextView, TextView messageTextView, TextView okTextView,
      DotImageView pickoImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.messageTextView = messageTextView;
    this.okTextView = okTextView;
    this.pickoImageView = pickoImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentMessageBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_message, null, false, component);
  }

  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false behaves like the single-argument overload; with a root
    // and true, the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentMessageBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentMessageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding that matches the given layout id.
    return (DialogFragmentMessageBinding)bind(component, view, net.garvalor.norlalia.R.layout.dialog_fragment_message);
  }
}
