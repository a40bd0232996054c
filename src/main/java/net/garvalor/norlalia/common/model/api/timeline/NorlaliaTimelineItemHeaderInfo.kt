/*
 * Describes a timeline item's header: type, icon URL, title, text and an optional user, with Gson
 * reading the type through a custom adapter that maps unknown names to UNKNOWN.
 */
package net.garvalor.norlalia.common.model.api.timeline

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser

import com.google.gson.annotations.JsonAdapter

data class NorlaliaTimelineItemHeaderInfo(
        @JsonAdapter(NorlaliaTimelineItemHeaderInfoTypeAdapter::class) val type: NorlaliaTimelineItemHeaderInfoType,
        val iconImageUrl: String,
        val title: String,
        val text: String,
        val user: NorlaliaUser?
) {
    /**
     * True only for USER; the exhaustive when needs a branch for any new type.
     */
    val clickable: Boolean
        get() = when (type) {
            NorlaliaTimelineItemHeaderInfoType.UNKNOWN -> false
            NorlaliaTimelineItemHeaderInfoType.USER -> true
            NorlaliaTimelineItemHeaderInfoType.MESSAGE -> false
        }
}
