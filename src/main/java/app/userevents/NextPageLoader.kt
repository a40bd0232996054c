package app.userevents

import net.garvalor.norlalia.common.model.application.PagingKey

interface NextPageLoader {
    /**
     * There is no page number here; the paging key alone decides what loads.
     */
    fun loadNextPage(pagingKey: PagingKey): gh.m_2<*>
}
