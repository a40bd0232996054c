package app.userevent;

import android.content.DialogInterface;

/**
 * Holds no state, so one instance can serve any dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Nothing to do; the dialog closes on its own.
    }
}
