/*
 * These are the display operations a presenter calls on a timeline screen. They cover scrolling to
 * a row, refreshing a single work or note together with its liked flag, and opening works or notes
 * from a given screen rectangle. The rest show other entities, set texts, counts and badges, and
 * signal the empty, error and end-of-loading states.
 */
package timeline

import android.graphics.Rect
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

interface TimelineView {
    fun scrollToPosition(row: Int)
    fun updateWork(work: NorlaliaWork, liked: Boolean)
    fun updateNote(note: NorlaliaNote, liked: Boolean)
    /**
     * rect is an android.graphics.Rect of integer left, top, right and bottom bounds, and
     * showNoteAt takes the same kind of value.
     */
    fun showWorkAt(work: NorlaliaWork, rect: Rect)
    fun showNoteAt(note: NorlaliaNote, rect: Rect)
    fun showOdai(odai: NorlaliaOdai)
    fun showUser(user: NorlaliaUser)
    fun showUserEvent(userEvent: NorlaliaUserEvent)
    fun showTortaNor(userEvent: NorlaliaTortaNor)
    fun showLabel(label: String)
    fun showMessage(message: String)
    fun showTitle(title: String)
    fun showItemCount(count: Int)
    fun showBadge(badge: Int)
    fun showEmpty()
    fun showCount(count: Int)
    fun showError(error: String)
    fun hideProgress()
}
