package app.userevents

import net.garvalor.norlalia.common.model.application.PagingKey

interface PagedLoader {
    /**
     * Whenever a next page exists, the paging key's URL takes precedence over page.
     */
    fun loadPage(page: Int, pagingKey: PagingKey): gh.m_2<*>
}
