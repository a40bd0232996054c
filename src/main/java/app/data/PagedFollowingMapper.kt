package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class PagedFollowingMapper(
    val key: PagingKey,
    val owner: FavoritePagedSource
) : yg.e_2<String, Any?> {
    /**
     * The first page requests the favorite works of owner.userId; later pages follow the key's
     * URL.
     */
    override fun apply(t: String): Any? = if (key.existsNextPage) {
        owner.repository.getUrl(t, key.keyAsString)
    } else {
        owner.repository.getFavoriteWorks(t, owner.userId)
    }
}
