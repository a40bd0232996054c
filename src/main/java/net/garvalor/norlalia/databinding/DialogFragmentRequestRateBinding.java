/*
 * Binds the rate-request dialog layout, whose five TextViews (title, message, and the rate,
 * feedback and not-now buttons) become final fields. The protected constructor stores them after
 * ViewDataBinding's own setup. The inflate overloads build the layout, optionally inside a parent,
 * and the bind overloads wrap a view already inflated from it. Every overload uses the same layout
 * resource, and those without a component argument supply DataBindingUtil's default component to
 * the deprecated ones.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentRequestRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackButtonTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView notNowButtonTextView;

  @NonNull
  public final TextView rateButtonTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The arguments after _localFieldCount are in field-name order, feedback first and title last. A
   * subclass must pass them in exactly that order, because all five share the TextView type and a
   * swap would still compile.
   */
  protected DialogFragmentRequestRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView feedbackButtonTextView, TextView messageTextView,
      TextView notNowButtonTextView, TextView rateButtonTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackButtonTextView = feedbackButtonTextView;
    this.messageTextView = messageTextView;
    this.notNowButtonTextView = notNowButtonTextView;
    this.rateButtonTextView = rateButtonTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogFragmentRequestRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentRequestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentRequestRateBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_request_rate, null, false, component);
  }

  @NonNull
  public static DialogFragmentRequestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentRequestRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, attachToRoot true adds the inflated views to root; the binding is
    // returned either way.
    return ViewDataBinding.<DialogFragmentRequestRateBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_request_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentRequestRateBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentRequestRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogFragmentRequestRateBinding)bind(component, view, net.garvalor.norlalia.R.layout.dialog_fragment_request_rate);
  }
}
