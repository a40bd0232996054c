package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class FollowerPagedMapper(
    val key: PagingKey,
    val owner: UserPagedSource
) : yg.e_2<String, Any?> {
    /**
     * The first page lists followers of owner.userId; later pages follow only the URL in the key.
     */
    override fun apply(t: String): Any? = if (key.existsNextPage) {
        owner.repository.getUrl(t, key.keyAsString)
    } else {
        owner.repository.getFollowers(t, owner.userId)
    }
}
