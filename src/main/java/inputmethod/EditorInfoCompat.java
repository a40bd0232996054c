/*
 * Stores the text around an editor's initial selection so that an input method can read it. On
 * Android R and later it goes through EditorInfo.setInitialSurroundingSubText; earlier it goes
 * into the EditorInfo extras bundle under three keys. Before R, setSurroundingText stores null
 * text with a 0 to 0 selection when the selection lies outside the text or the input is a password
 * field. Text longer than 2048 characters is cut to a window around the selection before
 * putSurroundingText runs.
 */
package inputmethod;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

@SuppressLint({"PrivateConstructorForUtilityClass"})
public final class EditorInfoCompat {
    private static final String CONTENT_SELECTION_END = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";
    private static final String CONTENT_SELECTION_HEAD = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";
    private static final String CONTENT_SURROUNDING_TEXT = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";
    public static final String[] EMPTY_STRINGS = new String[0];

    public static final class Api30Impl {
        public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence charSequence) {
            // Offset 0 tells the platform that the given text starts at the beginning of the
            // editor's content.
            editorInfo.setInitialSurroundingSubText(charSequence, 0);
        }
    }

    // Creates the extras bundle if it is absent; copying into a SpannableStringBuilder keeps later
    // edits to the caller's text out of the bundle.
    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        editorInfo.extras.putCharSequence(CONTENT_SURROUNDING_TEXT, charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt(CONTENT_SELECTION_HEAD, selectionHead);
        editorInfo.extras.putInt(CONTENT_SELECTION_END, selectionEnd);
    }

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence);
            return;
        }
        // Below R, null text throws NullPointerException here; the R path above passes it on
        // without this check.
        charSequence.getClass();
        if (sdkInt >= Build.VERSION_CODES.R) {
            Api30Impl.setInitialSurroundingSubText(editorInfo, charSequence);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // Orders a backwards selection, so initialSelStart 7 and initialSelEnd 3 give start 3 and
        // end 7.
        int start = selStart > selEnd ? selEnd : selStart;
        int end = selStart > selEnd ? selStart : selEnd;
        int length = charSequence.length();
        if (start < 0 || end > length) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        // Password inputs never expose their text
        int inputClass = editorInfo.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        if (inputClass == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || inputClass == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || inputClass == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            putSurroundingText(editorInfo, null, 0, 0);
            return;
        }
        if (length <= 2048) {
            putSurroundingText(editorInfo, charSequence, start, end);
            return;
        }
        // Longer text is trimmed around the selection to at most 2048 chars
        int selLength = end - start;
        // A selection longer than 1024 characters is left out of the stored text and reported as
        // empty where the two sides join.
        int keptSelLength = selLength > 1024 ? 0 : selLength;
        int budget = 2048 - keptSelLength;
        // About 80% of the budget goes before the selection. For length 5000 with a selection from
        // 3000 to 3010, budget is 2038 and after is min(1990, 2038-1630) = 408. Before is then
        // 1630, so the text kept runs from 1370 to 3418.
        int after = Math.min(charSequence.length() - end, budget - Math.min(start, (int) (budget * 0.8d)));
        int before = Math.min(start, budget - after);
        int textStart = start - before;
        // Moves the edges inward so that a surrogate pair is never split at either end.
        if (Character.isLowSurrogate(charSequence.charAt(textStart))) {
            before--;
            textStart++;
        }
        if (Character.isHighSurrogate(charSequence.charAt((end + after) - 1))) {
            after--;
        }
        int total = before + keptSelLength + after;
        // If the long selection was dropped, the text before and after it is joined; otherwise one
        // slice of total characters is taken.
        CharSequence subSequence = keptSelLength != selLength ? TextUtils.concat(charSequence.subSequence(textStart, before + textStart), charSequence.subSequence(end, after + end)) : charSequence.subSequence(textStart, total + textStart);
        int head = before;
        // The selection offsets are relative to the cut text, so head equals the number of
        // characters kept before it.
        putSurroundingText(editorInfo, subSequence, head, keptSelLength + head);
    }
}
