/*
 * Runs a callback on an Enter key-down and consumes that event. Other keys and Enter's key-up are
 * left unconsumed.
 */
package widgets

import android.view.KeyEvent
import android.view.View

class EnterKeyListener(private val onEnter: () -> Unit) :
    View.OnKeyListener {
    override fun onKey(
        v: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                onEnter()
                return true
            }
        }
        return false
    }
}
