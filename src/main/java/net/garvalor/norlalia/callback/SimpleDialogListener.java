/*
 * Gives both DialogListener button callbacks empty bodies; subclasses, which must sit in this
 * package, implement only the category overload.
 */
package net.garvalor.norlalia.callback;

import net.garvalor.norlalia.dialog.DialogListener;

public abstract class SimpleDialogListener implements DialogListener{
    abstract void OnPositiveButtonPushed(String category);

    @Override
    public void OnPositiveButtonPushed() {

    }

    @Override
    public void OnNegativeButtonPushed() {

    }
}
