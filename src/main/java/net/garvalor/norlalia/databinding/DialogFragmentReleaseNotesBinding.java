/*
 * Gives typed access to the release-notes dialog layout: a close image, a title text, a toolbar
 * and a WebView. The protected constructor stores each view once in a final field. The static
 * inflate overloads create the layout, and the bind overloads attach to a view already inflated
 * from it, all keyed by the same layout resource. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentReleaseNotesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  protected DialogFragmentReleaseNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImageView, TextView titleTextView, Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static DialogFragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved against a container, and
    // the tree is returned unattached.
    return ViewDataBinding.<DialogFragmentReleaseNotesBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_release_notes, null, false, component);
  }

  @NonNull
  public static DialogFragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentReleaseNotesBinding>inflateInternal(inflater, net.garvalor.norlalia.R.layout.dialog_fragment_release_notes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentReleaseNotesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentReleaseNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind expects a view inflated from this layout; the id tells ViewDataBinding which binding
    // class to create.
    return (DialogFragmentReleaseNotesBinding)bind(component, view, net.garvalor.norlalia.R.layout.dialog_fragment_release_notes);
  }
}
