/*
 * Routes a popup list selection to the owner fragment's view model and then closes the popup.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public final class LayerPopupItemClickListener implements AdapterView.OnItemClickListener {

    public final CanvasLayersFragment owner;
    public final ListPopupWindow popup;

    public LayerPopupItemClickListener(CanvasLayersFragment owner, ListPopupWindow popup) {

        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position 0 calls the first handler and 1 the second, while any other position calls
        // neither; dismiss runs in all three cases.
        if (position != 0) {
            if (position == 1) {
                this.owner.getViewModel().onClickSecondPopupItem();
            }
        } else {
            this.owner.getViewModel().onClickFirstPopupItem();
        }
        this.popup.dismiss();
    }
}
