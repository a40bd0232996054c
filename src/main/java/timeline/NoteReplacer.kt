/*
 * Replaces, with the note carried by a NoteUpdatedEvent, whichever item matches that note's id,
 * and returns unmatched items unchanged, so it can be mapped over timeline items or notes.
 */
package timeline

import app.notes2.NoteUpdatedEvent
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import java.util.function.UnaryOperator

// kind 0 updates timeline items, anything else updates notes.
class NoteReplacer(
    private val event: NoteUpdatedEvent,
    private val kind: Int,
) : UnaryOperator<Any> {
    override fun apply(item: Any): Any = when (kind) {
        0 -> {
            val it = item as NorlaliaTimelineItem
            // Only the item's note is swapped; the rest of the timeline item is kept through copy.
            if (it.note?.id == event.note.id) it.copy(note = event.note) else it
        }
        else -> {
            val it = item as NorlaliaNote
            if (it.id == event.note.id) event.note else it
        }
    }
}
