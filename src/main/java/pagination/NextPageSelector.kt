/*
 * Given an auth token, picks the request to make. When existsNextPage is true it fetches the key's
 * stored URL; otherwise it calls getFollowingUsers for the owner's userId.
 */
package pagination

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class NextPageSelector(
    private val key: PagingKey,
    private val owner: UserSummariesPager
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> =
        if (key.existsNextPage) {
            owner.api.getUrl(token, key.keyAsString)
        } else {
            owner.api.getFollowingUsers(token, owner.userId)
        }
}
