/*
 * Chooses the request for PagedEventsLoader. A paging key with a next page is followed through
 * getUrl; otherwise getUserEventsForUser is asked for the given page number, which the first case
 * ignores.
 */
package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

import net.garvalor.norlalia.common.model.application.PagingKey

class PagedEventsFunction(val pagingKey: PagingKey, val pager: PagedEventsLoader, val page: Int) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        return if (pagingKey.existsNextPage) {
            pager.api.getUrl(token, pagingKey.keyAsString)
        } else {
            pager.api.getUserEventsForUser(token, page)
        }
    }
}
