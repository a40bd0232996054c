/*
 * Chooses the follower request from a paging key. A key with a next page fetches its URL;
 * otherwise the first followers page, sized by repo.pageSize, is requested.
 */
package pagination

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PagingKeyMapper(
    private val key: PagingKey,
    private val repo: UserSummaryRepository
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> {
        return if (key.existsNextPage) {
            repo.api.getUrl(token, key.keyAsString)
        } else {
            repo.api.getFollowers(token, repo.pageSize)
        }
    }
}
