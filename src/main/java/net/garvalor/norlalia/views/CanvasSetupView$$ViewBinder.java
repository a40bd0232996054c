/*
 * Connects a CanvasSetupView to its inflated layout through ButterKnife's Finder: two spinner
 * fields are looked up by id, and three views get debounced click listeners that call the target's
 * handler methods. bind must run before the target touches either spinner, and unbind clears only
 * the two fields.
 */
package net.garvalor.norlalia.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.garvalor.norlalia.R;

public class CanvasSetupView$$ViewBinder<T extends CanvasSetupView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from source, so
        // every id here must exist in the layout.
        view = finder.findRequiredView(source, R.id.size_spinner, "field 'sizeSpinner'");
        target.sizeSpinner = finder.castView(view, R.id.size_spinner, "field 'sizeSpinner'");
        view = finder.findRequiredView(source, R.id.palette_spinner, "field 'paletteSpinner'");
        target.paletteSpinner = finder.castView(view, R.id.palette_spinner, "field 'paletteSpinner'");
        view = finder.findRequiredView(source, R.id.create_canvas_button, "method 'createCanvasButtonClicked'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers createCanvasButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createCanvasButtonClicked();
            }

        });
        view = finder.findRequiredView(source, R.id.text_download_palette, "method 'onDownloadPaletteTextClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadPaletteTextClick();
            }

        });
        view = finder.findRequiredView(source, R.id.setup_container, "method 'onClickSetupContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSetupContainer();
            }

        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views and still hold the
        // target.
        target.sizeSpinner = null;
        target.paletteSpinner = null;
    }

}
