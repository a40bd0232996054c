package app.workthread

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import support.ThreadSearchResponseMapper
import support.ThreadSearchSuccessConsumer

class ThreadSearchLoaderImpl(
    val api: AuthRepository,
    val dataSource: NorlaliaApi,
    val scheduler: vg.n_2
) : WorkThreadsSearchLoader {

    override fun searchThreads(workId: Int, threadId: Int, text: String): gh.m_2<*> {
        // The argument order differs here: the mapper takes text before threadId.
        val flatMapped = gh.g_2(api.observeAuthState(), ThreadSearchMapper(this, workId, text, threadId))
        val mapped = gh.j_2(flatMapped, ThreadSearchResponseMapper)
        // ThreadSearchSuccessConsumer runs on the mapped result, and ApiErrors.result wraps the
        // whole chain.
        return ApiErrors.result(gh.c_2(mapped, ThreadSearchSuccessConsumer)).d(scheduler)
    }
}
