/*
 * Typed handle over the view_holder_download_palette layout that exposes its eight views as final
 * fields and holds a bindable DownloadPaletteViewModel that drives them. Callers build the binding
 * through inflate, or wrap an existing view tree from the same layout through bind, and then hand
 * it a view model with setViewModel. The concrete subclass implements setViewModel and reads the
 * model's getters when it rebinds, so getViewModel returns whatever was last set, or null before
 * any call.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.DotSquareImageView;
import net.garvalor.norlalia.component.SquareColorChartView;
import net.garvalor.norlalia.ui.palette.DownloadPaletteViewModel;

public abstract class ViewHolderDownloadPaletteBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final SquareColorChartView colorPalette;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView downloadCountTextView;

  @NonNull
  public final DotSquareImageView imageView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected DownloadPaletteViewModel mViewModel;

  protected ViewHolderDownloadPaletteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorTextView, SquareColorChartView colorPalette,
      ConstraintLayout container, TextView descriptionTextView, TextView downloadCountTextView,
      DotSquareImageView imageView, ImageView menuImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextView = authorTextView;
    this.colorPalette = colorPalette;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.downloadCountTextView = downloadCountTextView;
    this.imageView = imageView;
    this.menuImageView = menuImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind; a null model leads to
   * null texts and false visibility flags at the next pass.
   */
  public abstract void setViewModel(@Nullable DownloadPaletteViewModel viewModel);

  @Nullable
  public DownloadPaletteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHolderDownloadPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderDownloadPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderDownloadPaletteBinding>inflateInternal(inflater, R.layout.view_holder_download_palette, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDownloadPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHolderDownloadPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root has no parent layout parameters.
    return ViewDataBinding.<ViewHolderDownloadPaletteBinding>inflateInternal(inflater, R.layout.view_holder_download_palette, null, false, component);
  }

  public static ViewHolderDownloadPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDownloadPaletteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class built around view; a view model still has to be set
    // afterwards.
    return (ViewHolderDownloadPaletteBinding)bind(component, view, R.layout.view_holder_download_palette);
  }
}
