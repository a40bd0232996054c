package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Requests the next page by its URL when there is one, else the first page.
 */
class ReportedPagedMapper(
    val key: PagingKey,
    val owner: ReportedPagedSource
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse>> {
    /**
     * The first page is the trend works, which take no id; later pages come only from the URL in the key.
     */
    override fun apply(t: String): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.NorlaliaResponse> {
        return if (key.existsNextPage) {
            owner.api.getUrl(t, key.keyAsString)
        } else {
            owner.api.getTrendWorks(t)
        }
    }
}
