/*
 * Listener for a dialog's positive and negative buttons.
 */
package net.garvalor.norlalia.dialogs;

/**
 * Dialogのリスナーのインターフェース
 */
public interface DialogListener {
    void OnPositiveButtonPushed();

    void OnNegativeButtonPushed();
}
