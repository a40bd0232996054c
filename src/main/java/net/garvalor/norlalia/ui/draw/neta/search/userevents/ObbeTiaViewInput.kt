/*
 * Navigation requests the presenter sends its view: open an event's detail, or search by a tag.
 */
package net.garvalor.norlalia.ui.draw.neta.search.userevents

import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface ObbeTiaViewInput {
    fun navigateToEventDetail(event: NorlaliaUserEvent)
    fun showSearchResultTag(tag: String)
}
