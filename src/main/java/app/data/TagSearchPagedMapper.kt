package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class TagSearchPagedMapper(
    val key: PagingKey,
    val owner: SearchTitlePagingSource
) : yg.e_2<String, Any?> {
    /**
     * The first page searches by owner.searchTitle; later pages use the key's URL, so the title is
     * not sent again.
     */
    override fun apply(t: String): Any? =
        if (key.existsNextPage) {
            owner.repository.getUrl(t, key.keyAsString)
        } else {
            owner.repository.searchWorksByTitle(t, owner.searchTitle)
        }
}
