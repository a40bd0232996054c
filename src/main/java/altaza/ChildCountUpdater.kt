/*
 * Updates one list item for a note-deleted event (kind 0) or a thread-posted event (any other
 * kind). An item whose id equals the event item's parentId comes back as a copy with its count
 * moved by one. Every other item is returned unchanged, so the same updater can be mapped over a
 * whole list.
 */
package altaza

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import note.menu.NoteDeletedEvent
import app.workthread.WorkThreadPostedEvent
import java.util.function.UnaryOperator

class ChildCountUpdater(
    val event: Any,
    val kind: Int
) : UnaryOperator<Any> {
    /**
     * kind 0 expects a NoteDeletedEvent with a NorlaliaNote, and anything else a
     * WorkThreadPostedEvent with a NorlaliaWorkThread. A mismatch throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val event = event as NoteDeletedEvent
                val t = t as NorlaliaNote
                // For example, a parent note with childCount 3 comes back with 2 when one of its
                // replies is deleted.
                if (t.id == event.note.parentId) {
                    t.copy(childCount = t.childCount - 1)
                } else {
                    t
                }
            }
            else -> {
                val event = event as WorkThreadPostedEvent
                val t = t as NorlaliaWorkThread
                if (t.id == event.thread.parentId) {
                    // For example, a work thread with threadCount 4 comes back with 5 when a
                    // thread is posted under it.
                    t.copy(threadCount = t.threadCount + 1)
                } else {
                    t
                }
            }
        }
    }
}
