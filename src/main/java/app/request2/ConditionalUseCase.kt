package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.support.SelectionMapper1

class ConditionalUseCase(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) :PageSource {
    /**
     * Feeds observeAuthState through TagPageMapper, maps results with SelectionMapper1, then
     * applies ApiErrors.handleErrors.
     */
    override fun fetchPage(page: Int): gh.m_2<NorlaliaResponseResult<List<SavedRequestBoxRequest>>> {
        val authState = service.observeAuthState()
        val mapper = TagPageMapper(this, page)
        val flatMapped = authState.flatMap(mapper)
        return ApiErrors.toResult(flatMapped.map(SelectionMapper1)).subscribeOn(scheduler)
    }

}
