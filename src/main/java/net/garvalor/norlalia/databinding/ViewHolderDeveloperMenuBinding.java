/*
 * Typed handle over the view_holder_developer_menu layout that exposes its ConstraintLayout
 * container, an ImageView and a DotTextView as final fields. The static inflate methods build the
 * layout together with its binding, and bind attaches a binding to a view tree already inflated
 * from that layout. Every overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which passes the layout id
 * to the data binding library.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

public abstract class ViewHolderDeveloperMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DotTextView textView;

  /**
   * Stores the views the library located; the int is the count of observable fields the superclass
   * tracks.
   */
  protected ViewHolderDeveloperMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView imageView, DotTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ViewHolderDeveloperMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderDeveloperMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDeveloperMenuBinding>inflateInternal(inflater, R.layout.view_holder_developer_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDeveloperMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderDeveloperMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ViewHolderDeveloperMenuBinding>inflateInternal(inflater, R.layout.view_holder_developer_menu, null, false, component);
  }

  public static ViewHolderDeveloperMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDeveloperMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class wraps view.
    return (ViewHolderDeveloperMenuBinding)bind(component, view, R.layout.view_holder_developer_menu);
  }
}
