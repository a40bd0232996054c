package net.garvalor.norlalia.viewcommon.view;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The checks run in a fixed order: empty input, then length, then confirm. At most one callback
 * method is called. With a null callback nothing is reported.
 */
public final class TextInputDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText titleEditText;
    public final boolean allowEmpty;
    public final InputDialogCallback callback;
    public final int maxLength;

    public TextInputDialogClickListener(EditText editText, boolean allowEmpty, InputDialogCallback inputDialogCallback, int maxLength) {
        this.titleEditText = editText;
        this.allowEmpty = allowEmpty;
        this.callback = inputDialogCallback;
        this.maxLength = maxLength;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text = this.titleEditText.getText().toString();
        // Empty text is rejected only when allowEmpty is false. With allowEmpty true it still goes
        // on to the length check.
        if (!this.allowEmpty && text.length() == 0) {
            InputDialogCallback inputDialogCallback = this.callback;
            if (inputDialogCallback != null) {
                inputDialogCallback.onEmptyInput();
                return;
            }
            return;
        }
        int length = text.length();
        int limit = this.maxLength;
        // The limit is inclusive. With maxLength 20, a 20-char text is confirmed and a 21-char
        // text reports onTooLong. Length counts UTF-16 chars.
        if (length > limit) {
            InputDialogCallback inputDialogCallback2 = this.callback;
            if (inputDialogCallback2 != null) {
                inputDialogCallback2.onTooLong();
                return;
            }
            return;
        }
        InputDialogCallback inputDialogCallback3 = this.callback;
        if (inputDialogCallback3 == null) {
            return;
        }
        inputDialogCallback3.onConfirm(text);
    }
}
