package net.garvalor.norlalia.common.model.api.timeline

import com.google.gson.annotations.JsonAdapter
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

/**
 * Gson reads type through NorlaliaTimelineItemTypeAdapter instead of its default mapping; info,
 * work and note may be null.
 */
data class NorlaliaTimelineItem(
    val uuid: String,
    @JsonAdapter(value = NorlaliaTimelineItemTypeAdapter::class)
    val type: NorlaliaTimelineItemType,
    val info: NorlaliaTimelineItemHeaderInfo?,
    val work: NorlaliaWork?,
    val note: NorlaliaNote?
)
