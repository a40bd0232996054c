/*
 * Sends a block request for one user id with the token from AuthRepository and reports only
 * completion or failure.
 */
package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import app.auth.AuthRepository

class UserBlockSourceImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : UserBlockSource {

    /**
     * Each auth token triggers blockUser with userId, and ApiErrors.toResult wraps the result.
     */
    override fun block(userId: Int): Completable {
        // The request is made inside the lambda, so nothing is sent until subscription, and then
        // it runs on the injected scheduler.
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMapCompletable { token: String -> api.blockUser(token, userId) }
        ).subscribeOn(scheduler)
    }
}
