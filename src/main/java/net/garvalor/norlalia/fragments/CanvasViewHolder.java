/*
 * Holds one list row's views so CanvasAdapter can refill a recycled row without searching it
 * again; the constructor has ButterKnife fill the package-private fields from the row view.
 */
package net.garvalor.norlalia.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.garvalor.norlalia.views.SampleColorPalletView;

class CanvasViewHolder {

    TextView titleText;

    TextView sizeText;

    TextView createdAtText;

    TextView updatedAtText;

    ImageView thumbnail;

    View menuPopup;

    SampleColorPalletView colorPalette;

    public CanvasViewHolder(CanvasAdapter adapter, View view) {
        ButterKnife.inject(this, view);
    }

}
