/*
 * Declares the typed binding for the view_holder_preset_title layout, exposing its single
 * DotTextView and giving static ways to obtain an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind, so the data binding library builds the concrete subclass. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotTextView;

public abstract class ViewHolderPresetTitleBinding extends ViewDataBinding {
  @NonNull
  public final DotTextView titleTextView;

  /**
   * Subclasses pass the view they mapped for the title, and the local field count tells the base
   * class how many observable fields it must track.
   */
  protected ViewHolderPresetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewHolderPresetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false, root only supplies layout parameters and the
    // caller adds the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPresetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderPresetTitleBinding>inflateInternal(inflater, R.layout.view_holder_preset_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPresetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderPresetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without parent layout parameters and is left
    // detached.
    return ViewDataBinding.<ViewHolderPresetTitleBinding>inflateInternal(inflater, R.layout.view_holder_preset_title, null, false, component);
  }

  public static ViewHolderPresetTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPresetTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from view_holder_preset_title, using the
    // layout id to pick the binding class.
    return (ViewHolderPresetTitleBinding)bind(component, view, R.layout.view_holder_preset_title);
  }
}
