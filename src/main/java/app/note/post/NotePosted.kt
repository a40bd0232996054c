/*
 * Pairs a posted note with its timeline item so both travel together as one value.
 */
package app.note.post

import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem

data class NotePosted(
    val note: NorlaliaNote,
    val timelineItem: NorlaliaTimelineItem,
)
