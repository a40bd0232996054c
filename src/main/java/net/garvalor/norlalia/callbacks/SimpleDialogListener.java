/*
 * Base dialog listener with empty button handlers and an added title-taking positive handler.
 */
package net.garvalor.norlalia.callbacks;

import net.garvalor.norlalia.dialogs.DialogListener;

/**
 * Dialogの形式が被るものたちのクラス
 */
public abstract class SimpleDialogListener implements DialogListener {
    @Override
    public void OnPositiveButtonPushed() {
    }

    @Override
    public void OnNegativeButtonPushed() {
    }

    /**
     * Package-private and abstract, so only subclasses in this package can implement it.
     */
    abstract void OnPositiveButtonPushed(String title);

}
