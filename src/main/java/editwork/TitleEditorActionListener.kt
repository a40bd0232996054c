/*
 * Handles the title field's keyboard action: Done hides the keyboard and reports the event as
 * handled, and every other action returns false and is left to the field.
 */
package editwork

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import net.garvalor.norlalia.sns.work.upload.edit.EditWorkInfoView

/** The title field's Done key closes the keyboard. */
class TitleEditorActionListener(private val view: EditWorkInfoView) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        view.hideKeyboard()
        return true
    }
}
