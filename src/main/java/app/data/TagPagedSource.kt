/*
 * Loads one page of works matching tag. The auth string goes to SearchPagedMapper, which calls
 * searchWorksByTag for the first page or follows the key's URL, on scheduler.
 */
package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey

class TagPagedSource(
    val tag: String,
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : PagedSource {
    override fun load(pagingKey: PagingKey): io.reactivex.rxjava3.core.Single<Any> {
        val flatMapped = authRepository.observeAuthState().flatMap(SearchPagedMapper(pagingKey, this))
        // The result pairs data with a key built from data.nextUrl, which the next load call
        // passes back in.
        return flatMapped.map(io.reactivex.rxjava3.functions.Function<NorlaliaResponse, Any> { Pair(it.data, PagingKey(it.data.nextUrl)) })
            .toResult()
            .subscribeOn(scheduler)
    }
}
