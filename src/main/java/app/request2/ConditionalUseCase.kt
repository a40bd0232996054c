package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.SelectionMapper1

class ConditionalUseCase(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: vg.n_2,
) :PageSource {
    /**
     * Feeds observeAuthState through TagPageMapper, maps results with SelectionMapper1, then
     * applies ApiErrors.handleErrors.
     */
    override fun fetchPage(page: Int): gh.m_2<NorlaliaResponseResult<List<SavedRequestBoxRequest>>> {
        val authState = service.observeAuthState()
        val mapper = TagPageMapper(this, page)
        val flatMapped = gh.g_2(authState, mapper)
        return ApiErrors.handleErrors(gh.j_2(flatMapped, SelectionMapper1)).d(scheduler)
    }

}
