package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class UserSearchSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : UserSearchSource {
    /**
     * Unlike the single-value sources, this one is a Completable; ApiErrors.toResult maps its errors.
     */
    override fun searchUsers(query: String?): io.reactivex.rxjava3.core.Completable =
        ApiErrors.toResult(
            auth.observeAuthState().flatMapCompletable { api.sendFeedback(it, query) }
        ).subscribeOn(scheduler)
}
