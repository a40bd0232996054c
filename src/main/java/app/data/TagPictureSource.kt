package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class TagPictureSource(
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : PictureLoaderWithSize {

    /**
     * Only the response data is passed on, with no PagingKey, since one work's detail is loaded.
     */
    override fun load(id: Int): gh.m_2<*> {
        val flatMapped = gh.g_2(api.observeAuthState(), TagSearchMapper(this, id))
        return gh.j_2(flatMapped, yg.e_2<NorlaliaResponse, Any> { it.data })
            .result()
            .d(scheduler)
    }
}
