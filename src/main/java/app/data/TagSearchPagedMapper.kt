package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class TagSearchPagedMapper(
    val key: PagingKey,
    val owner: SearchTitlePagingSource
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * The first page searches by owner.searchTitle; later pages use the key's URL, so the title is
     * not sent again.
     */
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> =
        if (key.existsNextPage) {
            owner.api.getUrl(t, key.keyAsString)
        } else {
            owner.api.searchWorksByTitle(t, owner.searchTitle)
        }
}
