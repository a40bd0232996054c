/*
 * Deletes a user event by id: DeleteUserEventFunction sends it with the token from
 * observeAuthState, and errors are converted to domain exceptions.
 */
package app.userevents

import app.api.toDomainException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import app.api.NorlaliaApi
import app.auth.AuthRepository

class ApiUserEventDeleter(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: Scheduler
) : UserEventDeleter {
    override fun deleteUserEvent(id: Int): Completable {
        val token = authRepository.observeAuthState()
        // DeleteUserEventFunction gets the token from observeAuthState and reaches the API through this
        // loader.
        val request = token.flatMapCompletable(DeleteUserEventFunction(this, id))
        // subscribeOn comes last, so both the token lookup and the delete call are subscribed on
        // the given scheduler.
        return request.onErrorResumeNext { Completable.error(it.toDomainException()) }.subscribeOn(scheduler)
    }
}
