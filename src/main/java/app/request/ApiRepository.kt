/*
 * Builds a request, without running it, that follows the auth state into an app update check. It
 * yields the response's needsUpdate flag wrapped by ApiErrors.toResult and is subscribed on the
 * given scheduler.
 */
package app.request

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.UploadCallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

class ApiRepository(
    val source: AuthRepository,
    val converter: NorlaliaApi,
    val cache: UploadCallback,
    val scheduler: Scheduler,
) : Loader {

    override fun load(): Single<*> {
        val single = source.observeAuthState()
        val mapped = single.flatMap(ResponseMapper<Any, Any>(this))
        return ApiErrors.toResult(mapped.map { it.data.needsUpdate }).subscribeOn(scheduler)
    }
}
