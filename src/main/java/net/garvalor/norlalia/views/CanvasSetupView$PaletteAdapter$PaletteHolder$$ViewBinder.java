/*
 * Fills a PaletteHolder's name and paletteView fields from one spinner row view, found by id
 * through ButterKnife's Finder.
 */
package net.garvalor.norlalia.views;

import android.view.View;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class CanvasSetupView$PaletteAdapter$PaletteHolder$$ViewBinder<T extends CanvasSetupView.PaletteAdapter.PaletteHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.palette, "field 'paletteView'");
        target.paletteView = finder.castView(view, R.id.palette, "field 'paletteView'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.paletteView = null;
    }

}
