package widgets

import android.content.DialogInterface

/** Negative button of the stepper's input dialog: closes the dialog and keeps the value. */
class CancelDialogAction : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
