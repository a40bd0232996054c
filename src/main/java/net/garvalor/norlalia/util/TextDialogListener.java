/*
 * Dialog callback with separate outcomes: accepted text, cancel, empty input, too many characters.
 */
package net.garvalor.norlalia.util;

public interface TextDialogListener {
    void ok(String text);

    void cancel();

    void emptyCharacter();

    void exceededCharacters();
}
