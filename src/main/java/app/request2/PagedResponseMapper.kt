package app.request2

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedResponseMapper(val owner: BooleanParamViewModel) : yg.e_2<NorlaliaResponse<DPRequestResponse>, Any?> {
    override fun apply(response: NorlaliaResponse<DPRequestResponse>): Any? {
        // The next key comes from data.nextUrl; isAdFree is read when the response is mapped, not
        // when requested.
        return Triple(
            response.data.requests,
            PagingKey(response.data.nextUrl), owner.store.isAdFree
        )
    }
}
