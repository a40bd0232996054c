/*
 * Key listener that turns Enter into a space. On key down it replaces the EditText's current
 * selection with one space, or inserts one at the cursor, and consumes the event.
 */
package net.garvalor.norlalia.viewcommon.view

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import kotlin.math.max
import kotlin.math.min

class SpaceInsertKeyListener(
    private val editText: EditText
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down is handled; key-up and other actions of every key, Enter included, pass
        // through unconsumed.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        // Enterを検知時の処理
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // min and max cover selections made backwards, where selectionStart is after
            // selectionEnd. With no selection both equal the cursor, so the space is simply
            // inserted.
            val start = editText.selectionStart
            val end = editText.selectionEnd
            editText.text.replace(min(start, end), max(start, end), " ")
            return true
        }
        return false
    }
}
