/*
 * Sends a user request for a page and tag. TagPageSearchMapper calls sendUserRequest with the auth
 * string, and the Completable, wrapped by ApiErrors.toResult, runs on the given scheduler.
 */
package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class TagPageSearch(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : TagSearchSource {
    override fun searchPage(page: Int, tag: String): io.reactivex.rxjava3.core.Completable {
        val authState = service.observeAuthState()
        val mapper = TagPageSearchMapper(this, page, tag)
        val flatMapped = authState.flatMapCompletable(mapper)
        return ApiErrors.toResult(flatMapped).subscribeOn(scheduler)
    }

}
