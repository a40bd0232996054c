/*
 * Chooses the timeline request for a paging key. When existsNextPage is true it follows the key's
 * stored URL, otherwise it requests the timeline from the start. PagedLoaderImpl supplies the API.
 */
package app.pagedata

import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class NextPageMapper(
    private val key: PagingKey,
    private val source: PagedLoaderImpl,
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(accessToken: String): Single<NorlaliaResponse> {
        return if (key.existsNextPage) {
            source.api.getUrl(accessToken, key.keyAsString)
        } else {
            source.api.getTimeline(accessToken, 50)
        }
    }
}
