/*
 * Gives typed access to three views of the view_holder_event_catalog_header layout: two text views
 * and a linear layout. Static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in the data binding library's inflateInternal or bind with
 * that same layout id, so the returned object always matches the layout. The overloads without a
 * component fill in DataBindingUtil's default component, which can be null. No variable is bound
 * here, so the class only exposes views.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;

public abstract class ViewHolderBelvoLixHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView createUserEventButtonTextView;

  @NonNull
  public final TextView eventsCatalogLabelTextView;

  @NonNull
  public final LinearLayout userEventDescriptionContainer;

  /**
   * Subclasses pass in the views they found in the inflated layout, and _localFieldCount is
   * forwarded so the base class can size its table of observed values.
   */
  protected ViewHolderBelvoLixHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createUserEventButtonTextView,
      TextView eventsCatalogLabelTextView, LinearLayout userEventDescriptionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createUserEventButtonTextView = createUserEventButtonTextView;
    this.eventsCatalogLabelTextView = eventsCatalogLabelTextView;
    this.userEventDescriptionContainer = userEventDescriptionContainer;
  }

  @NonNull
  public static ViewHolderBelvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here; with attachToRoot false, root only provides layout
    // params and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderBelvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderBelvoLixHeaderBinding>inflateInternal(inflater, R.layout.view_holder_event_catalog_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderBelvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderBelvoLixHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ViewHolderBelvoLixHeaderBinding>inflateInternal(inflater, R.layout.view_holder_event_catalog_header, null, false, component);
  }

  @NonNull
  public static ViewHolderBelvoLixHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderBelvoLixHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call returns the binding for this layout id, and the cast holds only when view is
    // the root of this same layout.
    return (ViewHolderBelvoLixHeaderBinding)bind(component, view, R.layout.view_holder_event_catalog_header);
  }
}
