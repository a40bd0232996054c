/*
 * Shows an AlertDialog whose only content is an EditText prefilled with defaultTitle. Its two
 * buttons report back through the TitleDialogListener: the positive one with the edited text, the
 * negative one with nothing. The method returns as soon as the dialog is shown, so the caller
 * learns the result only from the listener.
 */
package net.garvalor.norlalia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import net.garvalor.norlalia.dialogs.TitleDialogListener;

/**
 * Dialogs shared by the offline drawing screens.
 */
public class DialogUtils {

    /**
     * Asks for a title, starting from defaultTitle; OK hands the entered text to the listener.
     */
    public static void showTitleEditDialog(Context context, String title, String defaultTitle, final TitleDialogListener listener) {
        // editText is final so that the OK listener can read its text when the button is pressed,
        // not when the dialog is built.
        final EditText editText = new EditText(context);
        editText.setText(defaultTitle);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnPositiveButtonPushed(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the Cancel button reaches this; closing the dialog with back or by
                        // touching outside calls neither listener method.
                        listener.OnNegativeButtonPushed();
                    }
                })
                .show();
    }
}
