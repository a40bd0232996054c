/*
 * Updates one list item for an event, with kind choosing the case: 0 for a posted note, 1 for a
 * follow change and any other value for a work update. Only the item that the event's id matches
 * is replaced, and every other item comes back as it was.
 */
package altaza

import app.data.WorkUpdatedEvent
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import app.note.post.NotePosted
import pagination.UserFollowUpdatedEvent
import java.util.function.UnaryOperator

class EventUpdater(
    val event: Any,
    val kind: Int
) : UnaryOperator<Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val event = event as NotePosted
                val t = t as NorlaliaNote
                if (t.id == event.note.parentId) {
                    // For example, a parent with childCount 2 becomes 3 when a reply to it is
                    // posted.
                    t.copy(childCount = t.childCount + 1)
                } else {
                    t
                }
            }
            1 -> {
                val event = event as UserFollowUpdatedEvent
                val t = t as NorlaliaUserSummary
                // The match is on the nested user's id, and the copy swaps in the event's user
                // while keeping the rest of the summary.
                if (t.user.id == event.user.id) {
                    t.copy(user = event.user)
                } else {
                    t
                }
            }
            else -> {
                val event = event as WorkUpdatedEvent
                val t = t as NorlaliaWork
                if (t.id == event.work.id) {
                    // The event's work replaces the item whole instead of being copied field by
                    // field.
                    event.work
                } else {
                    t
                }
            }
        }
    }
}
