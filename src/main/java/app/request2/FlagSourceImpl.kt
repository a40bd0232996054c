/*
 * Sets the request box opened flag and returns the resulting settings. The auth string goes
 * through FlagMapper, and ResponseBoxSettingsMapper takes data.requestBoxSettings.
 * ApiErrors.toResult wraps the chain, which is subscribed on the scheduler.
 */
package app.request2

import net.garvalor.norlalia.common.model.api.request.NorlaliaRequestBoxSettings

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class FlagSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) : FlagSource {
    override fun fetchByFlag(flag: Boolean): io.reactivex.rxjava3.core.Single<NorlaliaRequestBoxSettings> {
        val authState = service.observeAuthState()
        val mapper = FlagMapper(this, flag)
        val flatMapped = authState.flatMap(mapper)
        return ApiErrors.toResult(flatMapped.map(ResponseBoxSettingsMapper)).subscribeOn(scheduler)
    }

}
