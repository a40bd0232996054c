/*
 * Converts an API response into the page triple: its user events, a PagingKey wrapping nextUrl for
 * the following request, and the isAdFree setting as read at the moment of mapping.
 */
package app.userevents

import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class NextPageMapper(val source: ApiNextPageLoader) : Function<NorlaliaResponse, Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
    override fun apply(response: NorlaliaResponse): Triple<List<NorlaliaUserEvent>, PagingKey, Boolean> {
        return Triple(response.data.userEvents, PagingKey(response.data.nextUrl), source.session.isAdFree)
    }
}
