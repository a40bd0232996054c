/*
 * Completes a request by page. The string from the auth state goes through TopPageMapper into
 * completeRequest, and the response's data.request is the single result. ApiErrors.toResult wraps
 * the chain, which is subscribed on the given scheduler.
 */
package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository

class CompleteRequestUseCase(
    val service: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) :PageSource {
    /**
     * Same chain as UncompleteRequestUseCase, with TopPageMapper and DrawSettingsListener as the result
     * mapper.
     */
    override fun fetchPage(page: Int): io.reactivex.rxjava3.core.Single<net.garvalor.norlalia.common.model.api.request.NorlaliaRequest> {
        val authState = service.observeAuthState()
        val mapper = TopPageMapper(this, page)
        val flatMapped = authState.flatMap(mapper)
        return ApiErrors.toResult(flatMapped.map { it.data.request }).subscribeOn(scheduler)
    }

}
