/*
 * Loads request box settings. The auth string goes through HomeMapper to getRequestBoxSettings,
 * and HomeResponseMapper extracts the settings. ApiErrors.toResult wraps the chain, which is
 * subscribed on the given scheduler.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class HomeSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) : HomeSource {
    override fun fetchHome(): io.reactivex.rxjava3.core.Single<NorlaliaRequestBoxSettings> {
        val authState = service.observeAuthState()
        val mapper = HomeMapper(this)
        val flatMapped = authState.flatMap(mapper)
        return ApiErrors.toResult(flatMapped.map(HomeResponseMapper)).subscribeOn(scheduler)
    }

}
