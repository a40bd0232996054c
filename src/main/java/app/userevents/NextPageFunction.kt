/*
 * Picks the request for a page. When the paging key says a next page exists, its keyAsString is
 * fetched through getUrl; otherwise getUserEvents is called with only the token.
 */
package app.userevents

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

import net.garvalor.norlalia.common.model.application.PagingKey

class NextPageFunction(val pagingKey: PagingKey, val source: ApiNextPageLoader) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        return if (pagingKey.existsNextPage) {
            source.api.getUrl(token, pagingKey.keyAsString)
        } else {
            source.api.getUserEvents(token)
        }
    }
}
