/*
 * Handles the caption field's keyboard action: Done hides the keyboard and consumes the event, and
 * any other action returns false so the field's default handling runs.
 */
package editwork

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView

/** The caption field's Done key closes the keyboard. */
class CaptionEditorActionListener(private val view: EditWorkInfoView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        view.hideKeyboard()
        return true
    }
}
