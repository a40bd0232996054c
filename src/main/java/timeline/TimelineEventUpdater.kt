package timeline

import app.data.WorkUpdatedEvent
import app.note.post.NotePosted
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import java.util.function.UnaryOperator

// kind 0 updates timeline items, 1 updates notes, anything else updates works.
class TimelineEventUpdater(
    private val event: Any,
    private val kind: Int,
) : UnaryOperator<Any> {
    /**
     * The kind must match both the event and the item types; a mismatch throws ClassCastException
     * at the cast.
     */
    override fun apply(item: Any): Any = when (kind) {
        0 -> {
            val e = event as NotePosted
            val it = item as NorlaliaTimelineItem
            // Only the timeline item whose note is the posted note's parent gains one child;
            // others return unchanged.
            if (it.note?.id == e.note.parentId) it.copy(note = it.note?.let { n -> n.copy(childCount = n.childCount + 1) }) else it
        }
        1 -> {
            val e = event as NotePosted
            val it = item as NorlaliaNote
            // The parent note's child count rises by one, e.g. 2 becomes 3.
            if (it.id == e.note.parentId) it.copy(childCount = it.childCount + 1) else it
        }
        else -> {
            val e = event as WorkUpdatedEvent
            val it = item as NorlaliaWork
            if (it.id == e.work.id) e.work.copy() else it
        }
    }
}
