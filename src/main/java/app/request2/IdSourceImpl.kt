package app.request2

import app.api.NorlaliaApi
import app.auth.AuthRepository

class IdSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2,
) : PageResultSource {
    /**
     * Chains observeAuthState into IdMapper; unlike the PageSource implementations, skips
     * ApiErrors.handleErrors.
     */
    override fun fetchPageOnce(page: Int): ch.j_2 {
        val authState = service.observeAuthState()
        val mapper = IdMapper(this, page)
        val flatMapped = gh.h_2(authState, mapper)
        return ch.i_2(flatMapped).c(scheduler)
    }

}
