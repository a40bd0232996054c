/*
 * Shows a text prompt in an AlertDialog. Its EditText is prefilled with value, and Enter presses
 * there become spaces. The OK button gets a TextInputDialogClickListener holding the EditText,
 * callback and max (190 unless given). Cancel gets a CancelDialogClickListener holding the same
 * callback.
 */
package net.garvalor.norlalia.viewcommon.view

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText

object TextInputDialog {
    fun show(
        context: Context,
        title: String?,
        value: String?,
        callback: InputDialogCallback,
        max: Int = 190
    ) {
        // The key listener is bound to this same EditText, so Enter presses are consumed and
        // turned into spaces in this field.
        val editText = EditText(context).apply {
            setText(value)
            setOnKeyListener(SpaceInsertKeyListener(this))
        }
        // show() builds and displays the dialog and returns nothing, so the caller hears back only
        // through what the button listeners do with callback.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(editText)
            .setPositiveButton(
                android.R.string.ok,
                TextInputDialogClickListener(
                    editText,
                    false,
                    callback,
                    max
                )
            )
            .setNegativeButton(android.R.string.cancel, CancelDialogClickListener(callback))
            .show()
    }
}
