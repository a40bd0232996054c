/*
 * Connects a SetupDialogFragment to its layout. bind finds the size spinner, setup container and
 * palette spinner by id, casts each spinner to its field type, and sets click listeners on the
 * create-canvas button and the download-palette text that call the fragment's matching methods.
 * unbind clears only the three view fields and leaves the click listeners on the views.
 */
package net.garvalor.norlalia.fragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class SetupDialogFragment$$ViewBinder<T extends SetupDialogFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.size_spinner, "field 'mSizeSpinner'");
    target.mSizeSpinner = finder.castView(view, R.id.size_spinner, "field 'mSizeSpinner'");
    view = finder.findRequiredView(source, R.id.setup_container, "field 'mSetupContainer'");
    target.mSetupContainer = view;
    view = finder.findRequiredView(source, R.id.pallet_spinner, "field 'mPalletSpinner'");
    target.mPalletSpinner = finder.castView(view, R.id.pallet_spinner, "field 'mPalletSpinner'");
    view = finder.findRequiredView(source, R.id.create_canvas_button, "method 'createCanvasButtonClicked'");
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so one fast
    // double tap does not report the canvas twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createCanvasButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.text_download_pallet, "method 'onDownloadPalletTextClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDownloadPalletTextClick();
        }
      });
  }

  /**
   * The click listeners still hold the target after this runs, but only the view fields are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.mSizeSpinner = null;
    target.mSetupContainer = null;
    target.mPalletSpinner = null;
  }
}
