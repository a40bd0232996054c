package app.request2

import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * In BooleanParamViewModel the triple is requests, next PagingKey and store.isAdFree.
 */
interface PagedSource {
    fun fetchPaged(pagingKey: PagingKey): gh.m_2<NorlaliaResponseResult<Triple<List<DPRequestParam>, PagingKey, Boolean>>>
}
