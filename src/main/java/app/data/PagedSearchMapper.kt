package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class PagedSearchMapper(
    val key: PagingKey,
    val owner: FollowingPagedSource
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * On a later page only the key's URL is used, so owner.userId is sent with the first request
     * alone.
     */
    override fun apply(it: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> =
        if (key.existsNextPage) {
            owner.api.getUrl(it, key.keyAsString)
        } else {
            owner.api.getLikedWorks(it, owner.userId)
        }
}
