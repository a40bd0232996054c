package app.request2

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * In RequestPagedSource the triple is requests, next PagingKey and store.isAdFree.
 */
interface PagedSource {
    fun fetchPaged(pagingKey: PagingKey): io.reactivex.rxjava3.core.Single<Triple<List<net.garvalor.norlalia.common.model.api.request.NorlaliaRequest>, PagingKey, Boolean>>
}
