package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class FavoritePagedSource(
    val userId: Int,
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : PagedSource {

    /**
     * Emits the response data paired with a PagingKey from data.nextUrl; pass that key back in to
     * continue the list.
     */
    override fun load(pagingKey: PagingKey): gh.m_2<Any> {
        val flatMapped = gh.g_2(api.observeAuthState(), PagedFollowingMapper(pagingKey, this))
        return gh.j_2(flatMapped, yg.e_2<NorlaliaResponse, Any> { Pair(it.data, PagingKey(it.data.nextUrl)) })
            .result()
            .d(scheduler)
    }
}
