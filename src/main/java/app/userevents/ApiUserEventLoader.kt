/*
 * Fetches one user event by id with the current auth token and unwraps it from the response. It
 * converts errors to domain exceptions and subscribes on the given scheduler.
 */
package app.userevents

import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

class ApiUserEventLoader(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : UserEventLoader {
    override fun loadUserEvent(id: Int): Single<NorlaliaUserEvent> {
        val token = authRepository.observeAuthState()
        // GET /user_events/{id}.
        val request = token.flatMap(GetUserEventFunction(this, id))
        // Only the event is kept; the rest of the response data is dropped.
        return request.map { it.data.userEvent }
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(scheduler)
    }
}
