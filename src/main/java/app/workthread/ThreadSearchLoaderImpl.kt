/*
 * Posts a new thread to a work. ThreadSearchMapper sends text as the body,
 * ThreadSearchResponseMapper maps the reply, and ThreadSearchSuccessConsumer runs on success
 * before toResult, with everything subscribed on scheduler.
 */
package app.workthread

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import support.ThreadSearchResponseMapper
import support.ThreadSearchSuccessConsumer

class ThreadSearchLoaderImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : WorkThreadsSearchLoader {

    override fun searchThreads(workId: Int, threadId: Int, text: String): Single<*> {
        // The argument order here differs from the order of the mapper's constructor: text goes
        // third and threadId goes last.
        val flatMapped = authRepository.observeAuthState().flatMap(ThreadSearchMapper(this, workId, text, threadId))
        val mapped = flatMapped.map(ThreadSearchResponseMapper)
        return mapped.doOnSuccess(ThreadSearchSuccessConsumer).toResult().subscribeOn(scheduler)
    }
}
