/*
 * Loads the timeline works page by page once the access token arrives, pairing each page's data
 * with a PagingKey built from its nextUrl.
 */
package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class WorkPagingSource(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : PagedSource {

    override fun load(pagingKey: PagingKey): Single<Any> = authRepository
        .observeAuthState()
        .flatMap { accessToken: String ->
            if (pagingKey.existsNextPage) {
                // Pages after the first fetch the URL kept in the key; the first load, with no
                // next page, goes to getTimelineWorks below.
                api.getUrl(accessToken, pagingKey.keyAsString)
            } else {
                api.getTimelineWorks(accessToken)
            }
        }
        .map<Any> { Pair(it.data, PagingKey(it.data.nextUrl)) }
        .toResult()
        .subscribeOn(scheduler)
}
