/*
 * Callback for a two-button dialog, with one method per button.
 */
package net.garvalor.norlalia.dialog;

public interface DialogListener {
    void OnPositiveButtonPushed();

    void OnNegativeButtonPushed();
}
