package app.workthread

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import support.ThreadRepliesResponseMapper

class ThreadRepliesLoaderImpl(
    val api: AuthRepository,
    val dataSource: NorlaliaApi,
    val scheduler: vg.n_2
) : ThreadRepliesLoader {

    override fun loadReplies(thread: NorlaliaWorkThread): gh.m_2<*> {
        // Each call builds a new chain from observeAuthState, and the same thread is captured by
        // both the mapper and the consumer.
        val flatMapped = gh.g_2(api.observeAuthState(), ThreadRepliesMapper(this, thread))
        val mapped = gh.j_2(flatMapped, ThreadRepliesResponseMapper)
        // WorkThreadCreatedConsumer receives the NorlaliaWork produced by
        // ThreadRepliesResponseMapper.
        return ApiErrors.result(gh.c_2(mapped, WorkThreadCreatedConsumer(thread))).d(scheduler)
    }

}
