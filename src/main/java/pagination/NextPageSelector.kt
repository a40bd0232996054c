package pagination

import io.reactivex.Single
import io.reactivex.functions.Function
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class NextPageSelector(
    private val key: PagingKey,
    private val owner: UserSummariesPager
) : Function<String, Single<NorlaliaResponse>> {
    override fun apply(token: String): Single<NorlaliaResponse> =
        if (key.existsNextPage) {
            owner.cache.getUrl(token, key.keyAsString)
        } else {
            owner.cache.getFollowingUsers(token, owner.userId)
        }
}
