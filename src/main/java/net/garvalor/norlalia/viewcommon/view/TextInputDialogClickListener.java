/*
 * Reads the edit text's content when a dialog button is clicked, validates it, and reports exactly
 * one outcome to the callback, or nothing when the callback is null.
 */
package net.garvalor.norlalia.viewcommon.view;

import android.content.DialogInterface;
import android.widget.EditText;

public final class TextInputDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText titleEditText;
    public final boolean allowEmpty;
    public final InputDialogCallback callback;
    public final int maxLength;

    public TextInputDialogClickListener(EditText titleEditText, boolean allowEmpty, InputDialogCallback callback, int maxLength) {
        this.titleEditText = titleEditText;
        this.allowEmpty = allowEmpty;
        this.callback = callback;
        this.maxLength = maxLength;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text = this.titleEditText.getText().toString();
        // The empty check runs before the length check, so with allowEmpty true and maxLength 0 an
        // empty string still reaches onConfirm.
        if (!this.allowEmpty && text.length() == 0) {
            if (this.callback != null) {
                this.callback.onEmptyInput();
                return;
            }
            return;
        }
        // Length counts UTF-16 chars: with maxLength 5, abcdef (6) goes to onTooLong while abcde
        // (5) is confirmed.
        if (text.length() > this.maxLength) {
            if (this.callback != null) {
                this.callback.onTooLong();
                return;
            }
            return;
        }
        if (this.callback == null) {
            return;
        }
        this.callback.onConfirm(text);
    }
}
