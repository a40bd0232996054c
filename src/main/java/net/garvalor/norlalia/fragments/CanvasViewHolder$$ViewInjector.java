/*
 * Binds CanvasViewHolder's seven view fields to a row's views by id, and reset sets each of them
 * back to null. inject casts each found view to its field's type, and findRequiredView fails,
 * naming the given field description, when an id is missing from the row.
 */
package net.garvalor.norlalia.fragments;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class CanvasViewHolder$$ViewInjector implements ButterKnife.Injector<CanvasViewHolder> {
    @Override public void inject(ButterKnife.Finder finder, final net.garvalor.norlalia.fragments.CanvasViewHolder target, Object source) {
        target.titleText = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.sizeText = (android.widget.TextView) finder.findRequiredView(source, R.id.size, "field 'size'");
        target.createdAtText = (android.widget.TextView) finder.findRequiredView(source, R.id.created_at, "field 'createdAt'");
        target.updatedAtText = (android.widget.TextView) finder.findRequiredView(source, R.id.updated_at, "field 'updatedAt'");
        target.thumbnail = (android.widget.ImageView) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.menuPopup = finder.findRequiredView(source, R.id.menu_popup, "field 'menuPopup'");
        // The palette is cast to SampleColorPalletView, so the color_pallet view in the row layout
        // must be of that type or this cast fails.
        target.colorPalette = (net.garvalor.norlalia.views.SampleColorPalletView) finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
    }

    @Override public void reset(net.garvalor.norlalia.fragments.CanvasViewHolder target) {
        target.titleText = null;
        target.sizeText = null;
        target.createdAtText = null;
        target.updatedAtText = null;
        target.thumbnail = null;
        target.menuPopup = null;
        target.colorPalette = null;
    }
}
