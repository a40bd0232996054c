package app.data

import app.api.NorlaliaApi
import app.api.result
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse

class PictureVisibilityLoader(
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : PictureListLoader {
    /**
     * The flag goes to PictureVisibilityMapper, where true sends a like and false an unlike; only
     * response data is kept.
     */
    override fun load(pictureId: Int, isVisible: Boolean): gh.m_2<Any> {
        val flatMapped = gh.g_2(api.observeAuthState(), PictureVisibilityMapper(isVisible, this, pictureId))
        val mapped = gh.j_2(flatMapped, yg.e_2<NorlaliaResponse, Any> { it.data })
        return gh.c_2(mapped) { }
            .result()
            .d(scheduler)
    }
}
