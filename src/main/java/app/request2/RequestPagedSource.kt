/*
 * Loads one page of requests. PagedMapper chooses getUrl or getRequests from the paging key,
 * PagedResponseMapper packs the list, next key and ad-free flag, and ApiErrors.toResult wraps the
 * chain on the given scheduler.
 */
package app.request2

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * isCompleted is fixed per instance and reaches the API only when the paging key has no next page.
 */
class RequestPagedSource(
    val isCompleted: Boolean,
    val service: AuthRepository,
    val api: NorlaliaApi,
    val store: AppSettings,
    val scheduler: io.reactivex.rxjava3.core.Scheduler,
) : PagedSource {
    override fun fetchPaged(pagingKey: PagingKey): io.reactivex.rxjava3.core.Single<Triple<List<net.garvalor.norlalia.common.model.api.request.NorlaliaRequest>, PagingKey, Boolean>> {
        val authState = service.observeAuthState()
        val mapper = PagedMapper(pagingKey, this)
        // observeAuthState is called right away, but the API call starts only once the result is
        // subscribed and the auth state emits a string. A new mapper pair is built for each call.
        val flatMapped = authState.flatMap(mapper)
        val responseMapper = PagedResponseMapper(this)
        return ApiErrors.toResult(flatMapped.map(responseMapper)).subscribeOn(scheduler)
    }

}
