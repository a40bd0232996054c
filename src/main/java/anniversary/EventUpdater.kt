/*
 * Maps a single list element in response to an event, with the integer type choosing which event
 * and element types are expected.
 */
package anniversary

import app.data.WorkUpdatedEvent
import app.workthread.WorkThreadDeletedEvent
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import app.notes2.NoteUpdatedEvent
import java.util.function.UnaryOperator

/**
 * Type 0 expects a WorkUpdatedEvent with NorlaliaWork elements, type 1 a NoteUpdatedEvent with
 * NorlaliaNote elements, and any other value a WorkThreadDeletedEvent with NorlaliaWorkThread
 * elements. A mismatch fails the cast with ClassCastException.
 */
class EventUpdater<T>(val event: T, val type: Int) : UnaryOperator<Any> {

    override fun apply(o: Any): Any {
        when (type) {
            0 -> {
                val updatedEvent = event as WorkUpdatedEvent
                val updateWork = updatedEvent.work
                val work = o as NorlaliaWork
                // Elements with other ids are returned unchanged.
                return if (work.id == updateWork.id) updateWork else work
            }
            1 -> {
                val updatedEvent = event as NoteUpdatedEvent
                val updateNote = updatedEvent.note
                val note = o as NorlaliaNote
                return if (note.id == updateNote.id) updateNote else note
            }
            else -> {
                val updatedEvent = event as WorkThreadDeletedEvent
                val workThread = updatedEvent.thread
                val workThread2 = o as NorlaliaWorkThread
                // Only the parent of the deleted thread changes: its threadCount drops by one, for
                // example from 4 to 3, in a new copy rather than in place.
                return if (workThread2.id == workThread.parentId) workThread2.copy(
                    threadCount = workThread2.threadCount - 1
                ) else workThread2
            }
        }
    }
}
