/*
 * Single callback handing the edited text back to the dialog's caller.
 */
package net.garvalor.norlalia.debug;

public interface DebugEditTextDialogListener {
    void textEdited(String text);
}
