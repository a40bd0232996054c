/*
 * Loads a work's threads. WorkThreadsMapper picks the request from perPages,
 * WorkThreadsDisplayMapper shapes the response with the same perPages, and the chain ends with
 * toResult and then subscribeOn.
 */
package app.workthread

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class WorkThreadsLoaderImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : WorkThreadsLoader {

    override fun loadThreads(workId: Int, perPages: Int): Single<WorkThreadsDisplayData> {
        val flatMapped = authRepository.observeAuthState().flatMap(WorkThreadsMapper(perPages, this, workId))
        // Both mappers must get the same perPages, so that the parent-thread fields are read only
        // from a getThreadReplies response.
        return flatMapped.map(WorkThreadsDisplayMapper(perPages)).toResult().subscribeOn(scheduler)
    }
}
