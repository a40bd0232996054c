/*
 * Connects a CanvasFragment to its inflated layout. Each required view is looked up by id, cast to
 * the field's declared type and stored in that field. Click handlers are attached that forward to
 * the fragment's click methods. unbind later clears the stored fields. The description string
 * passed with each lookup names the field or method involved, so a missing or wrongly typed view
 * can be traced to what needed it.
 */
package net.garvalor.norlalia.mvp.canvas;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.DotButton;
import net.garvalor.norlalia.views.MoveImageView;
import net.garvalor.norlalia.views.MovingImageView;

/**
 * T is bounded by CanvasFragment, so any subclass can be bound with the same fields and click
 * methods.
 */
public class CanvasFragment$$ViewBinder<T extends CanvasFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails while binding
   * rather than leaving a field null. The debouncing listeners suppress rapid repeat taps, so a
   * double tap on undo or zoom acts once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // loadingContainer is declared as a plain View, so no cast step is needed here.
    view = finder.findRequiredView(source, R.id.loading, "field 'loadingContainer'");
    target.loadingContainer = view;
    view = finder.findRequiredView(source, R.id.canvas_container, "field 'canvasContainer'");
    target.canvasContainer = finder.<FrameLayout>castView(view, R.id.canvas_container, "field 'canvasContainer'");
    view = finder.findRequiredView(source, R.id.color_palette_view, "field 'paletteView'");
    target.paletteView = finder.<ColorPaletteView>castView(view, R.id.color_palette_view, "field 'paletteView'");
    view = finder.findRequiredView(source, R.id.preview_image_view, "field 'previewImageView'");
    target.previewImageView = finder.<ImageView>castView(view, R.id.preview_image_view, "field 'previewImageView'");
    // move_button is both a bound field and a click source, which is why its description names the
    // field and moveClicked.
    view = finder.findRequiredView(source, R.id.move_button, "field 'moveButton' and method 'moveClicked'");
    target.moveButton = finder.<MoveImageView>castView(view, R.id.move_button, "field 'moveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moveClicked();
      }
    });
    // moving_button forwards to the same moveClicked as move_button, so tapping either one toggles
    // move mode.
    view = finder.findRequiredView(source, R.id.moving_button, "field 'movingButton' and method 'moveClicked'");
    target.movingButton = finder.<MovingImageView>castView(view, R.id.moving_button, "field 'movingButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moveClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.zoom_rate_text_view, "field 'zoomRateTextView'");
    target.zoomRateTextView = finder.<TextView>castView(view, R.id.zoom_rate_text_view, "field 'zoomRateTextView'");
    view = finder.findRequiredView(source, R.id.dot_button, "field 'dotButton'");
    target.dotButton = finder.<DotButton>castView(view, R.id.dot_button, "field 'dotButton'");
    // The menu bar and nav views from here on get only click listeners and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.menu_bar_palette_button, "method 'paletteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.paletteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_bar_undo, "method 'undoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.undoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_bar_redo, "method 'redoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.redoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_bar_grid, "method 'gridClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gridClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_bar_zoom, "method 'zoomClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zoomClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_bar_bucket, "method 'bucketClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bucketClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "method 'onNavClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNavClicked();
      }
    });
  }

  /**
   * Only the eight bound fields are nulled; the click listeners stay on the views and still point
   * at the target.
   */
  @Override public void unbind(T target) {
    target.loadingContainer = null;
    target.canvasContainer = null;
    target.paletteView = null;
    target.previewImageView = null;
    target.moveButton = null;
    target.movingButton = null;
    target.zoomRateTextView = null;
    target.dotButton = null;
  }
}
