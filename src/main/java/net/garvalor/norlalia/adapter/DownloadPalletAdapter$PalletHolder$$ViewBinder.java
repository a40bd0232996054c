/*
 * Wires a pallet list row's subviews into a DownloadPalletAdapter PalletHolder and releases them
 * again. bind finds each of the six required views by id in the source, casts it to the holder
 * field's type and stores it; unbind nulls the same six fields so the holder stops referring to
 * the row's views.
 */
package net.garvalor.norlalia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class DownloadPalletAdapter$PalletHolder$$ViewBinder<T extends DownloadPalletAdapter.PalletHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup is required, so a layout lacking one of these ids makes binding fail, and
        // the quoted text names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.author, "field 'author'");
        target.author = finder.castView(view, R.id.author, "field 'author'");
        view = (View) finder.findRequiredView(source, R.id.description, "field 'description'");
        target.description = finder.castView(view, R.id.description, "field 'description'");
        view = (View) finder.findRequiredView(source, R.id.created_on, "field 'createdOn'");
        target.createdOn = finder.castView(view, R.id.created_on, "field 'createdOn'");
        view = (View) finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
        target.colorPallet = finder.castView(view, R.id.color_pallet, "field 'colorPallet'");
    }

    @Override
    public void unbind(T target) {
        // Clearing mirrors bind field for field, so a field added to bind needs clearing here too.
        target.image = null;
        target.title = null;
        target.author = null;
        target.description = null;
        target.createdOn = null;
        target.colorPallet = null;
    }
}
