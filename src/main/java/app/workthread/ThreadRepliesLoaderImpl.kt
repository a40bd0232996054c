/*
 * Deletes a thread. ThreadRepliesMapper sends the delete call using the thread's ids,
 * ThreadRepliesResponseMapper maps the response, and on success WorkThreadCreatedConsumer posts
 * the update events before toResult wraps the stream.
 */
package app.workthread

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread
import support.ThreadRepliesResponseMapper

class ThreadRepliesLoaderImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : ThreadRepliesLoader {

    override fun loadReplies(thread: NorlaliaWorkThread): Single<*> {
        val flatMapped = authRepository.observeAuthState().flatMap(ThreadRepliesMapper(this, thread))
        val mapped = flatMapped.map(ThreadRepliesResponseMapper)
        // WorkThreadCreatedConsumer receives the NorlaliaWork produced by
        // ThreadRepliesResponseMapper.
        return mapped.doOnSuccess(WorkThreadCreatedConsumer(thread)).toResult().subscribeOn(scheduler)
    }

}
