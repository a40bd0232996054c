package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.DrawSettingsListener

class AlternateUseCase(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2,
) :PageSource {
    /**
     * Same chain as ConditionalUseCase, with TopPageMapper and DrawSettingsListener as the result
     * mapper.
     */
    override fun fetchPage(page: Int): gh.m_2<NorlaliaResponseResult<List<SavedRequestBoxRequest>>> {
        val authState = service.observeAuthState()
        val mapper = TopPageMapper(this, page)
        val flatMapped = gh.g_2(authState, mapper)
        return ApiErrors.handleErrors(gh.j_2(flatMapped, DrawSettingsListener)).d(scheduler)
    }

}
