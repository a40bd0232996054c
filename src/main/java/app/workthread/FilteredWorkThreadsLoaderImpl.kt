package app.workthread

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import support.FilteredWorkThreadsResponseMapper

class FilteredWorkThreadsLoaderImpl(
    val api: AuthRepository,
    val dataSource: NorlaliaApi,
    val scheduler: vg.n_2
) : WorkThreadsFilterLoader {

    override fun loadFilteredThreads(workId: Int, threadId: Int, isFilter: Boolean): gh.m_2<*> {
        // A new mapper per call fixes isFilter, workId and threadId for that request.
        // FilteredWorkThreadsResponseMapper shapes the result.
        val flatMapped = gh.g_2(api.observeAuthState(), FilteredWorkThreadsMapper(isFilter, this, workId, threadId))
        return ApiErrors.result(gh.j_2(flatMapped, FilteredWorkThreadsResponseMapper)).d(scheduler)
    }

}
