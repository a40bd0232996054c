/*
 * Fetches the stored user's works using the auth value and emits them paired with the posted work
 * count, on the injected scheduler.
 */
package account

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings

class UserListSourceImpl(
    private val auth: AuthRepository,
    private val api: NorlaliaApi,
    private val settings: AppSettings,
    private val scheduler: io.reactivex.rxjava3.core.Scheduler
) : UserListSource {

    override fun loadUserList(): io.reactivex.rxjava3.core.Single<*> =
        ApiErrors.toResult(
            auth.observeAuthState().flatMap {
                    // settings.userId is read on each subscription, once the auth value arrives,
                    // not when the object is built.
                    api.getOneYearWorks(it, settings.userId, 50)
                }.map { Pair(it.data.works, it.data.postedWorkCount) }
        ).subscribeOn(scheduler)
}
