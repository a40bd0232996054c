package app.userevents

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class NextPageMapper(val source: ApiNextPageLoader) : yg.e_2<NorlaliaResponse, Any> {
    override fun apply(response: NorlaliaResponse): Any {
        // The next URL becomes the following PagingKey, and the ad-free flag is read per response.
        return rh.j_2(response.data.userEvents, PagingKey(response.data.nextUrl), source.session.isAdFree)
    }
}
