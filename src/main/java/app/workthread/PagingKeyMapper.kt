/*
 * Builds the API request for one page of thread-like users from a paging key.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class PagingKeyMapper(val pagingKey: PagingKey, val source: PagedUserSummarySource) :
    Function<String, Single<NorlaliaResponse>> {
    override fun apply(authorization: String): Single<NorlaliaResponse> {
        // If the key has a next page, its stored URL string is fetched unchanged. If it has none,
        // the first page is requested again with the source's sort type and sort order.
        return if (pagingKey.existsNextPage) {
            source.api.getUrl(authorization, pagingKey.keyAsString)
        } else {
            source.api.getThreadLikeUsers(authorization, source.sortType, source.sortOrder)
        }
    }
}
