/*
 * Provides static factories that inflate or bind the toast layout and return a typed binding. The
 * non-deprecated overloads supply DataBindingUtil's default component and defer to the deprecated
 * ones, which pass the layout id to ViewDataBinding.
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

/**
 * Binding for R.layout.view_norlalia_toast, which exposes a single TextView.
 */
public abstract class ViewNorlaliaToastBinding extends ViewDataBinding {
  /**
   * Final and public; set once from the constructor argument, and callers use it directly.
   */
  public final TextView textView;

  protected ViewNorlaliaToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The local field count comes from the concrete subclass; this class observes no values of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ViewNorlaliaToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewNorlaliaToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to the given parent.
    return ViewDataBinding.<ViewNorlaliaToastBinding>inflateInternal(inflater, R.layout.view_norlalia_toast, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNorlaliaToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent; the deprecated overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewNorlaliaToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because nothing is attached, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ViewNorlaliaToastBinding>inflateInternal(inflater, R.layout.view_norlalia_toast, null, false, component);
  }

  @NonNull
  public static ViewNorlaliaToastBinding bind(@NonNull View view) {
    // The view must be the root of R.layout.view_norlalia_toast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewNorlaliaToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.view_norlalia_toast.
    return (ViewNorlaliaToastBinding)bind(component, view, R.layout.view_norlalia_toast);
  }
}
