/*
 * Receives a text input dialog's result, with one method for each outcome.
 */
package net.garvalor.norlalia.viewcommon.view;

public interface InputDialogCallback {
    void cancel();

    void onConfirm(String text);

    void onEmptyInput();

    void onTooLong();
}
