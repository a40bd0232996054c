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
    override fun loadPage(page: Int, flag: Boolean): Completable {
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMap { token: String ->
                    if (flag) api.followUser(token, page) else api.unfollowUser(token, page)
                }
                .ignoreElement()
        ).subscribeOn(scheduler)
    }
}
