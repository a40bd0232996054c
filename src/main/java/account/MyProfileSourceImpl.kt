package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class MyProfileSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : MyProfileSource {

    /**
     * The auth value drives api.requestWithdrawal. The response goes to its
     * withdrawal request URL, errors through ApiErrors.toResult, then the scheduler.
     */
    override fun loadMyProfile(): io.reactivex.rxjava3.core.Single<*> =
        ApiErrors.toResult(
            auth.observeAuthState().flatMap { api.requestWithdrawal(it) }.map { it.data.requestWithdrawalUrl ?: "" }
        ).subscribeOn(scheduler)
}
