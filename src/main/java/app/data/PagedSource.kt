package app.data

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Loads one page of a paged list.
 */
fun interface PagedSource {
    /**
     * Implementations emit each page with a PagingKey made from its nextUrl.
     */
    fun load(pagingKey: PagingKey): io.reactivex.rxjava3.core.Single<Any>
}
