/*
 * Sends a work id with the current auth token through EditWorkUserEventFunction and emits the work
 * from the response. Errors are converted to domain exceptions, and subscription runs on the given
 * scheduler.
 */
package app.userevents

import app.api.NorlaliaApi
import app.api.toDomainException
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import app.auth.AuthRepository

class ApiWorkUserEventEditor(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : WorkUserEventEditor {
    override fun editWorkUserEvent(workId: Int): Single<NorlaliaWork> {
        val token = authRepository.observeAuthState()
        val request = token.flatMap(EditWorkUserEventFunction(this, workId))
        // The response is read for its work, not for a user event.
        val mapped = request.map { it.data.work }
        return mapped.onErrorResumeNext { Single.error(it.toDomainException()) }.subscribeOn(scheduler)
    }
}
