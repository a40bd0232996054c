package app.workthread

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class UserSummaryPageMapper(
    val source: PagedUserSummarySource
) : yg.e_2<NorlaliaResponse, rh.j_2<*, *, *>> {

    override fun apply(response: NorlaliaResponse): rh.j_2<*, *, *> {
        // nextUrl becomes the next PagingKey, and isAdFree is read from settings when each
        // response is mapped.
        return rh.j_2(
            response.data.userSummaries,
            PagingKey(response.data.nextUrl),
            source.cache.isAdFree
        )
    }
}
