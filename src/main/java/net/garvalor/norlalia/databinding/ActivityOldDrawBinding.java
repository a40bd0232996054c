/*
 * Data binding for the activity_old_draw layout. It exposes each identified view in that layout as
 * a typed, final field set once by the protected constructor, which ActivityOldDrawBindingImpl
 * calls with the mapped views. Every static inflate and bind factory funnels into ViewDataBinding
 * with R.layout.activity_old_draw. The short overloads pass DataBindingUtil.getDefaultComponent()
 * as the binding component.
 */
package net.garvalor.norlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.component.BucketImageView;
import net.garvalor.norlalia.component.ColorPaletteView;
import net.garvalor.norlalia.component.DotButton;
import net.garvalor.norlalia.component.DotImageView;
import net.garvalor.norlalia.component.DrawerImageView;
import net.garvalor.norlalia.component.GridImageView;
import net.garvalor.norlalia.component.MisakiTextView;
import net.garvalor.norlalia.component.PaletteImageView;
import net.garvalor.norlalia.component.RectSelectImageView;
import net.garvalor.norlalia.component.RectSelectingImageView;
import net.garvalor.norlalia.component.RedoImageView;
import net.garvalor.norlalia.component.UndoImageView;

public abstract class ActivityOldDrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final DotButton dotButton;

  @NonNull
  public final LinearLayout drawerContainer;

  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final DrawerImageView drawerImageView;

  /**
   * In ActivityOldDrawBindingImpl this field receives bindings[0], the root view, while the other
   * fields come from slots looked up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout infoCanvasContainer;

  @NonNull
  public final MisakiTextView infoCanvasSizeTextView;

  @NonNull
  public final MisakiTextView infoCreatedAtTextView;

  @NonNull
  public final DotImageView infoThumbnailImageView;

  @NonNull
  public final MisakiTextView infoTitleTextView;

  @NonNull
  public final MisakiTextView infoUpdatedAtTextView;

  @NonNull
  public final BucketImageView menuBarBucketButton;

  @NonNull
  public final GridImageView menuBarGridButton;

  @NonNull
  public final PaletteImageView menuBarPaletteButton;

  @NonNull
  public final RectSelectImageView menuBarRectButton;

  @NonNull
  public final RectSelectingImageView menuBarRectSelectingButton;

  /**
   * Typed as RedoImageView and UndoImageView, so these two toolbar buttons draw the mirrored dot
   * grids defined in those classes.
   */
  @NonNull
  public final RedoImageView menuBarRedoButton;

  @NonNull
  public final UndoImageView menuBarUndoButton;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final ColorPaletteView paletteView;

  @NonNull
  public final DotImageView previewImageView;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * The parameters arrive in alphabetical field order, not layout order.
   * ActivityOldDrawBindingImpl must pass its casted slots in exactly this sequence, or views land
   * in the wrong fields or fail the cast.
   */
  protected ActivityOldDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout canvasContainer, DotButton dotButton, LinearLayout drawerContainer,
      LinearLayout drawerHeader, DrawerImageView drawerImageView, DrawerLayout drawerLayout,
      LinearLayout infoCanvasContainer, MisakiTextView infoCanvasSizeTextView,
      MisakiTextView infoCreatedAtTextView, DotImageView infoThumbnailImageView,
      MisakiTextView infoTitleTextView, MisakiTextView infoUpdatedAtTextView,
      BucketImageView menuBarBucketButton, GridImageView menuBarGridButton,
      PaletteImageView menuBarPaletteButton, RectSelectImageView menuBarRectButton,
      RectSelectingImageView menuBarRectSelectingButton, RedoImageView menuBarRedoButton,
      UndoImageView menuBarUndoButton, ListView menuListView, ColorPaletteView paletteView,
      DotImageView previewImageView, LinearLayout toolBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasContainer = canvasContainer;
    this.dotButton = dotButton;
    this.drawerContainer = drawerContainer;
    this.drawerHeader = drawerHeader;
    this.drawerImageView = drawerImageView;
    this.drawerLayout = drawerLayout;
    this.infoCanvasContainer = infoCanvasContainer;
    this.infoCanvasSizeTextView = infoCanvasSizeTextView;
    this.infoCreatedAtTextView = infoCreatedAtTextView;
    this.infoThumbnailImageView = infoThumbnailImageView;
    this.infoTitleTextView = infoTitleTextView;
    this.infoUpdatedAtTextView = infoUpdatedAtTextView;
    this.menuBarBucketButton = menuBarBucketButton;
    this.menuBarGridButton = menuBarGridButton;
    this.menuBarPaletteButton = menuBarPaletteButton;
    this.menuBarRectButton = menuBarRectButton;
    this.menuBarRectSelectingButton = menuBarRectSelectingButton;
    this.menuBarRedoButton = menuBarRedoButton;
    this.menuBarUndoButton = menuBarUndoButton;
    this.menuListView = menuListView;
    this.paletteView = paletteView;
    this.previewImageView = previewImageView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityOldDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component overload is deprecated. The non-deprecated overloads reach it with
    // the default component.
    return ViewDataBinding.<ActivityOldDrawBinding>inflateInternal(inflater, R.layout.activity_old_draw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Having no parent, this inflates a detached view and goes through the overload that passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOldDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed here, so a binding built this way always describes activity_old_draw.
    return ViewDataBinding.<ActivityOldDrawBinding>inflateInternal(inflater, R.layout.activity_old_draw, null, false, component);
  }

  public static ActivityOldDrawBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOldDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type, since the layout id names
    // activity_old_draw.
    return (ActivityOldDrawBinding)bind(component, view, R.layout.activity_old_draw);
  }
}
