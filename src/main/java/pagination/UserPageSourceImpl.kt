/*
 * Loads one user's detail: getUser is called with the token and the page argument, and the shared
 * UserDetailMapper.instance splits the response into a UserDetail.
 */
package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class UserPageSourceImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : UserPageSource {

    /**
     * The request runs on the injected scheduler once subscribed.
     */
    override fun fetchUsers(page: Int): Single<UserDetail> {
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMap { token: String -> api.getUser(token, page) }
                .map(UserDetailMapper.instance)
        ).subscribeOn(scheduler)
    }
}
