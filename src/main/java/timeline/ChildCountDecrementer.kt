/*
 * Lowers by one the child count of the item whose note is the parent of the deleted note and
 * returns every other item as it is, so it can be mapped over a list of timeline items or of
 * notes.
 */
package timeline

import note.menu.NoteDeletedEvent
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import java.util.function.UnaryOperator

// kind 0 updates timeline items, anything else updates notes.
class ChildCountDecrementer(
    private val event: NoteDeletedEvent,
    private val kind: Int,
) : UnaryOperator<Any> {
    override fun apply(item: Any): Any = when (kind) {
        0 -> {
            val it = item as NorlaliaTimelineItem
            if (it.note?.id == event.note.parentId) {
                // The note is copied inside a copied item, so only childCount changes; a count of
                // 0 becomes -1, as nothing stops it at zero.
                it.copy(note = it.note!!.copy(childCount = it.note!!.childCount - 1))
            } else {
                it
            }
        }
        else -> {
            val it = item as NorlaliaNote
            if (it.id == event.note.parentId) {
                it.copy(childCount = it.childCount - 1)
            } else {
                it
            }
        }
    }
}
