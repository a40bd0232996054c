/*
 * Callback for a two-button dialog whose positive button also passes back a title string.
 */
package net.garvalor.norlalia.dialog;

public interface TitleDialogListener {
    void OnPositiveButtonPushed(String title);

    void OnNegativeButtonPushed();
}
