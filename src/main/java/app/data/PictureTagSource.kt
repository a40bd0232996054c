package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PictureTagSource(
    val pictureId: Int,
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : PagedSource {
    /**
     * Each page pairs the response data with a PagingKey from data.nextUrl; passing it back loads
     * the next page of tags.
     */
    override fun load(pagingKey: PagingKey): gh.m_2<Any> {
        val flatMapped = gh.g_2(api.observeAuthState(), PictureTagMapper(pagingKey, this))
        return gh.j_2(flatMapped, yg.e_2<NorlaliaResponse, Any> { Pair(it.data, PagingKey(it.data.nextUrl)) })
            .result()
            .d(scheduler)
    }
}
