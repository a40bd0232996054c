/*
 * Deletes a request by page through IdMapper. Because of flatMapCompletable, callers see only
 * completion or an error, never a value. The chain runs on the given scheduler.
 */
package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class IdSourceImpl(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) : PageResultSource {
    override fun fetchPageOnce(page: Int): io.reactivex.rxjava3.core.Completable {
        val authState = service.observeAuthState()
        val mapper = IdMapper(this, page)
        val flatMapped = authState.flatMapCompletable(mapper)
        return ApiErrors.toResult(flatMapped).subscribeOn(scheduler)
    }

}
