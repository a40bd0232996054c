/*
 * Holds the two views of the palette spinner item, a TextView for the name and a
 * SampleColorPalletView. Static factories inflate R.layout.spinner_item_palette or bind an
 * existing view of that layout. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which call the ViewDataBinding helpers with the
 * layout id.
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
import net.garvalor.norlalia.component.SampleColorPalletView;

public abstract class SpinnerItemPaletteBinding extends ViewDataBinding {
  /**
   * Final and public, so callers set the item's text on it directly.
   */
  public final TextView name;

  /**
   * Set once from the constructor, like name.
   */
  public final SampleColorPalletView palette;

  protected SpinnerItemPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, SampleColorPalletView palette) {
    // The local field count comes from the concrete subclass; this class observes nothing of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.palette = palette;
  }

  @NonNull
  public static SpinnerItemPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component because none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to produce the concrete binding for this layout.
    return ViewDataBinding.<SpinnerItemPaletteBinding>inflateInternal(inflater, R.layout.spinner_item_palette, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerItemPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root still has to be added to a
    // parent by the caller.
    return ViewDataBinding.<SpinnerItemPaletteBinding>inflateInternal(inflater, R.layout.spinner_item_palette, null, false, component);
  }

  @NonNull
  public static SpinnerItemPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static SpinnerItemPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from R.layout.spinner_item_palette.
    return (SpinnerItemPaletteBinding)bind(component, view, R.layout.spinner_item_palette);
  }
}
