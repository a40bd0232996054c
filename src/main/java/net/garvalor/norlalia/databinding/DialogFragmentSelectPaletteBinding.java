/*
 * Exposes the views of the dialog_fragment_select_palette layout as final fields and holds the
 * SelectPaletteViewModel that drives it. Callers get an instance from an inflate overload, or from
 * bind on a view already inflated from that layout. Each path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and the
 * returned object is the library-chosen subclass. After creation the caller hands over the view
 * model through setViewModel, which the subclass implements to mark the binding dirty and request
 * a rebind.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.FooterAdsView;
import net.garvalor.norlalia.ui.draw.create.SelectPaletteViewModel;

public abstract class DialogFragmentSelectPaletteBinding extends ViewDataBinding {
  @NonNull
  public final FooterAdsView adsView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that call has been
   * made.
   */
  @Bindable
  protected SelectPaletteViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class tracks, which is one in the subclass shown here.
   */
  protected DialogFragmentSelectPaletteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FooterAdsView adsView, ImageView closeImageView,
      LinearLayout profileContainer, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsView = adsView;
    this.closeImageView = closeImageView;
    this.profileContainer = profileContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SelectPaletteViewModel viewModel);

  @Nullable
  public SelectPaletteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentSelectPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's process-wide default component and defers to the deprecated
    // four-argument overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentSelectPaletteBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_palette, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSelectPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentSelectPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<DialogFragmentSelectPaletteBinding>inflateInternal(inflater, R.layout.dialog_fragment_select_palette, null, false, component);
  }

  public static DialogFragmentSelectPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSelectPaletteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view hierarchy against this layout id and narrows the library's
    // ViewDataBinding result to this type.
    return (DialogFragmentSelectPaletteBinding)bind(component, view, R.layout.dialog_fragment_select_palette);
  }
}
