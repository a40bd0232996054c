/*
 * Builds the page triple from a response: its user events, a PagingKey around nextUrl, and
 * isAdFree read from PagedEventsLoader's settings at mapping time.
 */
package app.userevents

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedEventsMapper(val pager: PagedEventsLoader) : Function<NorlaliaResponse, Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
    override fun apply(response: NorlaliaResponse): Triple<List<NorlaliaUserEvent>, PagingKey, Boolean> {
        return Triple(response.data.userEvents, PagingKey(response.data.nextUrl), pager.session.isAdFree)
    }
}
