package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class PagedFollowingMapper(
    val key: PagingKey,
    val owner: FavoritePagedSource
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * The first page requests the works of owner.userId; later pages follow the key's
     * URL.
     */
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> = if (key.existsNextPage) {
        owner.api.getUrl(t, key.keyAsString)
    } else {
        owner.api.getUserWorks(t, owner.userId)
    }
}
