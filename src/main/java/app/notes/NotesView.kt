/*
 * Contract a screen implements so the presenter can push errors, user and title details, note
 * images, counts and like state into it.
 */
package app.notes

import android.graphics.Rect
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

interface NotesView {
    fun showError(message: String)
    fun showUser(user: NorlaliaUser)
    fun showTitle(title: String)
    fun showNoteImage(note: NorlaliaNote, vector: Rect)
    fun showCount(count: Int)
    fun setNoteLiked(note: NorlaliaNote, isLiked: Boolean)
}
