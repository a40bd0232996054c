/*
 * Dialog listener whose positive button passes the title that was entered.
 */
package net.garvalor.norlalia.dialogs;

public interface TitleDialogListener {
    void OnPositiveButtonPushed(String title);

    void OnNegativeButtonPushed();
}
