package app.userevents

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedEventsMapper(val pager: PagedEventsLoader) : yg.e_2<NorlaliaResponse, Any> {
    override fun apply(response: NorlaliaResponse): Any {
        // The ad-free flag is read from settings each time a response is mapped.
        return rh.j_2(response.data.userEvents, PagingKey(response.data.nextUrl), pager.session.isAdFree)
    }
}
