/*
 * Receives a text dialog's outcome: confirmed text, cancellation, too many characters, or empty
 * input.
 */
package net.garvalor.norlalia.dialog;

public interface TextDialogListener {
    void ok(String text);
    void cancel();
    void exceededCharacters();
    void emptyCharacter();
}
