/*
 * Fills a PaletteHolder's name label and palette preview from one spinner row view, and fails
 * through findRequiredView when either id is missing. unbind sets both fields back to null.
 */
package net.garvalor.norlalia.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class CanvasSetupView$PaletteAdapter$PaletteHolder$$ViewBinder<T extends CanvasSetupView.PaletteAdapter.PaletteHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    // castView casts to the field's type, so R.id.palette must be a SampleColorPalletView in the
    // row layout.
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.palette, "field 'paletteView'");
    target.paletteView = finder.castView(view, R.id.palette, "field 'paletteView'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.paletteView = null;
  }
}
