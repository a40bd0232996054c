/*
 * Changes the tag of a user event by id and emits the edited event from the response. Errors are
 * converted to domain exceptions, and subscription happens on the given scheduler.
 */
package app.userevents

import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

class ApiUserEventTagEditor(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : UserEventTagEditor {
    /**
     * A null tag reaches the API as an empty string, since EditUserEventTagFunction applies
     * orEmpty to it.
     */
    override fun editUserEventTag(id: Int, tag: String?): Single<NorlaliaUserEvent> {
        val token = authRepository.observeAuthState()
        // POST /user_events/{id}/edit_tag; the response carries the edited event.
        val request = token.flatMap(EditUserEventTagFunction(this, id, tag))
        return request.map { it.data.userEvent }
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(scheduler)
    }
}
