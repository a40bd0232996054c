/*
 * This is a mapping step for list updates. For kind 0 it puts the work from a WorkUpdatedEvent
 * into the timeline item whose work id matches. For any other kind the event is itself a
 * muted-user setting, and it replaces the list entry for the same muted user.
 */
package timeline

import app.data.WorkUpdatedEvent
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaUserTimelineMutedUserSetting
import java.util.function.UnaryOperator

// kind 0 updates timeline items, anything else replaces the matching muted user setting.
class WorkOrMuteUpdater(
    private val event: Any,
    private val kind: Int,
) : UnaryOperator<Any> {
    override fun apply(item: Any): Any = when (kind) {
        0 -> {
            val e = event as WorkUpdatedEvent
            val it = item as NorlaliaTimelineItem
            if (it.work?.id == e.work.id) it.copy(work = e.work) else it
        }
        else -> {
            val e = event as NorlaliaUserTimelineMutedUserSetting
            val it = item as NorlaliaUserTimelineMutedUserSetting
            // Entries are matched on mutedUser.id and the event object itself is returned, so
            // every entry for that user is replaced by the same instance.
            if (it.mutedUser.id == e.mutedUser.id) e else it
        }
    }
}
