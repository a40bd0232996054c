/*
 * Relays a dialog button click to the callback's cancel method, whichever button was pressed, and
 * does nothing when no callback was given.
 */
package net.garvalor.norlalia.viewcommon.view;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final InputDialogCallback callback;

    public CancelDialogClickListener(InputDialogCallback callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.callback == null) {
            return;
        }
        this.callback.cancel();
    }
}
