package app.request2

import app.api.NorlaliaApi
import app.auth.AuthRepository

class TagPageSearch(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2
) : TagSearchSource {
    /**
     * Sends page and tag through TagPageSearchMapper; no ApiErrors.handleErrors step is applied
     * here.
     */
    override fun searchPage(page: Int, tag: String): ch.j_2 {
        val authState = service.observeAuthState()
        val mapper = TagPageSearchMapper(this, page, tag)
        val flatMapped = gh.h_2(authState, mapper)
        return ch.i_2(flatMapped).c(scheduler)
    }

}
