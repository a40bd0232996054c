package app.workthread

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class WorkThreadsLoaderImpl(
    val api: AuthRepository,
    val dataSource: NorlaliaApi,
    val scheduler: vg.n_2
) : WorkThreadsLoader {

    /**
     * Both mappers get the same perPages, so the request and its display mapping stay in
     * agreement.
     */
    override fun loadThreads(workId: Int, perPages: Int): gh.m_2<*> {
        val flatMapped = gh.g_2(api.observeAuthState(), WorkThreadsMapper(perPages, this, workId))
        return ApiErrors.result(gh.j_2(flatMapped, WorkThreadsDisplayMapper(perPages))).d(scheduler)
    }
}
