/*
 * Follows or unfollows one user with the current auth token and reports only completion or
 * failure.
 */
package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

class UserFollowUpdaterImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : UserFollowUpdater {

    /**
     * true calls followUser and false calls unfollowUser; the response body is not needed.
     */
    override fun setFollowed(userId: Int, followed: Boolean): Completable {
        // ignoreElement drops the response, so only success or an error reaches
        // ApiErrors.toResult. The request is made at subscription, on the injected scheduler.
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMap { token: String ->
                    if (followed) api.followUser(token, userId) else api.unfollowUser(token, userId)
                }
                .ignoreElement()
        ).subscribeOn(scheduler)
    }
}
