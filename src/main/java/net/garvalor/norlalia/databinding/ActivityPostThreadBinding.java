/*
 * Binding base for activity_post_thread. It exposes six views as fields: back image, edit text,
 * post label, profile image, remaining-characters label and toolbar. It also holds a
 * PostThreadViewModel in mViewModel. setViewModel is abstract, so a concrete subclass decides how
 * the model is stored and observed, while getViewModel only returns the field. The static inflate
 * and bind overloads build the binding from the layout or from an inflated view, and the short
 * forms supply the default component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.ui.work.postthread.PostThreadViewModel;

public abstract class ActivityPostThreadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView postTextView;

  @NonNull
  public final DotImageView profileImageView;

  @NonNull
  public final TextView remainingNumberOfCharactersTextView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PostThreadViewModel mViewModel;

  protected ActivityPostThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, AppCompatEditText editText, TextView postTextView,
      DotImageView profileImageView, TextView remainingNumberOfCharactersTextView,
      Toolbar toolbar) {
    // The views are assigned after the parent constructor, so they are all in place before any
    // subclass code runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.editText = editText;
    this.postTextView = postTextView;
    this.profileImageView = profileImageView;
    this.remainingNumberOfCharactersTextView = remainingNumberOfCharactersTextView;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null; storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setViewModel(@Nullable PostThreadViewModel viewModel);

  @Nullable
  public PostThreadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPostThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostThreadBinding>inflateInternal(inflater, R.layout.activity_post_thread, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_post_thread with no parent and leaves the result unattached.
    return ViewDataBinding.<ActivityPostThreadBinding>inflateInternal(inflater, R.layout.activity_post_thread, null, false, component);
  }

  public static ActivityPostThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view; the cast then
    // assumes it is this type.
    return (ActivityPostThreadBinding)bind(component, view, R.layout.activity_post_thread);
  }
}
