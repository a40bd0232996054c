package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class PictureCommentSource(
    val pictureId: Int,
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : PagedSource {
    /**
     * PictureCommentMapper sends pictureId only for the first page; later pages use the URL held
     * in the key, paired here from data.nextUrl.
     */
    override fun load(pagingKey: PagingKey): gh.m_2<Any> {
        val flatMapped = gh.g_2(api.observeAuthState(), PictureCommentMapper(pagingKey, this))
        return gh.j_2(flatMapped, yg.e_2<NorlaliaResponse, Any> { Pair(it.data, PagingKey(it.data.nextUrl)) })
            .result()
            .d(scheduler)
    }
}
