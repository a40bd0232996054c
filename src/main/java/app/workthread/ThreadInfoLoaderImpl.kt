/*
 * Sends a thread report under the current authorization through ThreadInfoMapper, and loadInfo
 * completes when the report call completes, emitting no value.
 */
package app.workthread

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import app.auth.AuthRepository
import app.api.NorlaliaApi

class ThreadInfoLoaderImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : WorkThreadInfoLoader {

    override fun loadInfo(workId: Int, threadId: Int): Completable {
        // Uses flatMapCompletable and subscribeOn here, with no toResult wrapping.
        val flatMapped = authRepository.observeAuthState().flatMapCompletable(ThreadInfoMapper(this, workId, threadId))
        // subscribeOn applies to the whole chain above it, so the auth lookup and the report call
        // both run on scheduler.
        return flatMapped.subscribeOn(scheduler)
    }
}
