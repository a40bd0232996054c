package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class HomeSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2,
) : HomeSource {
    /**
     * Same chain as FlagSourceImpl, but HomeMapper takes nothing beyond the received string.
     */
    override fun fetchHome(): gh.m_2<NorlaliaResponseResult<RequestBoxSettings>> {
        val authState = service.observeAuthState()
        val mapper = HomeMapper(this)
        val flatMapped = gh.g_2(authState, mapper)
        return ApiErrors.handleErrors(gh.j_2(flatMapped, HomeResponseMapper)).d(scheduler)
    }

}
