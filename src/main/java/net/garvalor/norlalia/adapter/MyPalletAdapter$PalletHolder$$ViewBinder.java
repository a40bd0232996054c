/*
 * Wires a pallet row's seven subviews, including the official badge, into a MyPalletAdapter
 * PalletHolder and clears them again. bind finds each required id in the source view, casts it to
 * the field's type and assigns it; unbind nulls the same fields so the holder drops the row's
 * views.
 */
package net.garvalor.norlalia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.DotSquareImageView;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class MyPalletAdapter$PalletHolder$$ViewBinder<T extends MyPalletAdapter.PalletHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // A layout missing any of these ids makes binding fail, with the quoted text naming the
        // field in the error.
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
        // The official badge is the one view this binder adds over the download row's binder, so
        // list_item_pallet must contain image_official for this holder to bind.
        view = (View) finder.findRequiredView(source, R.id.image_official, "field 'officialImageView'");
        target.officialImageView = finder.castView(view, R.id.image_official, "field 'officialImageView'");
        view = (View) finder.findRequiredView(source, R.id.color_pallet, "field 'colorPallet'");
        target.colorPallet = finder.castView(view, R.id.color_pallet, "field 'colorPallet'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here; keep the two lists in step.
        target.image = null;
        target.title = null;
        target.author = null;
        target.description = null;
        target.createdOn = null;
        target.officialImageView = null;
        target.colorPallet = null;
    }
}
