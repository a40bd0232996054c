/*
 * Connects CanvasSetupView to its inflated layout. bind looks up the two spinners and three
 * clickable views by id, stores the spinners in the target's fields, and sends each click to its
 * matching handler method. unbind clears only the spinner fields.
 */
package net.garvalor.norlalia.view;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class CanvasSetupView$$ViewBinder<T extends CanvasSetupView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the member in
    // the error message.
    view = finder.findRequiredView(source, R.id.size_spinner, "field 'sizeSpinner'");
    target.sizeSpinner = finder.castView(view, R.id.size_spinner, "field 'sizeSpinner'");
    view = finder.findRequiredView(source, R.id.palette_spinner, "field 'paletteSpinner'");
    target.paletteSpinner = finder.castView(view, R.id.palette_spinner, "field 'paletteSpinner'");
    view = finder.findRequiredView(source, R.id.create_canvas_button, "method 'createCanvasButtonClicked'");
    // Ignores clicks that repeat in quick succession, so a double tap does not create two
    // canvases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.createCanvasButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_download_palette, "method 'onDownloadPaletteTextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onDownloadPaletteTextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.setup_container, "method 'onClickSetupContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClickSetupContainer();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.sizeSpinner = null;
    target.paletteSpinner = null;
  }
}
