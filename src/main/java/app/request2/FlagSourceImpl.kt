package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class FlagSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2,
) : FlagSource {
    /**
     * Chains observeAuthState into FlagMapper, unwraps settings with ResponseBoxSettingsMapper,
     * then applies ApiErrors.handleErrors.
     */
    override fun fetchByFlag(flag: Boolean): gh.m_2<NorlaliaResponseResult<RequestBoxSettings>> {
        val authState = service.observeAuthState()
        val mapper = FlagMapper(this, flag)
        val flatMapped = gh.g_2(authState, mapper)
        return ApiErrors.handleErrors(gh.j_2(flatMapped, ResponseBoxSettingsMapper)).d(scheduler)
    }

}
