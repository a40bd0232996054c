package app.userevents

import net.garvalor.norlalia.common.model.application.PagingKey

class PagedEventsFunction(val pagingKey: PagingKey, val pager: PagedEventsLoader, val page: Int) : yg.e_2<String, Any> {
    override fun apply(token: String): Any {
        // With a next page, the page number is unused; otherwise page alone selects what loads.
        return if (pagingKey.existsNextPage) {
            pager.database.getUrl(token, pagingKey.keyAsString)
        } else {
            pager.database.getUserEventsForUser(token, page)
        }
    }
}
