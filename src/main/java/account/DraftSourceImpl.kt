package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class DraftSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : DraftSource {
    /**
     * Only the auth value is needed. The result goes through a map to its user warnings, errors through
     * ApiErrors.toResult, then the scheduler.
     */
    override fun loadDrafts(): io.reactivex.rxjava3.core.Single<*> =
        ApiErrors.toResult(
            auth.observeAuthState().flatMap { api.getWarnings(it) }.map { it.data.userWarnings }
        ).subscribeOn(scheduler)
}
