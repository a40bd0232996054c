/*
 * Pages through one user's event works after waiting for the access token from AuthRepository; the
 * first load and later loads differ only in which API call they make, and each page's nextUrl
 * becomes the PagingKey for the following load.
 */
package app.data

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey

class UserPagingSource(
    private val userId: Int,
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : PagedSource {

    /**
     * Loads this userId's event works, page by page, each paired with a PagingKey from
     * data.nextUrl.
     */
    override fun load(pagingKey: PagingKey): Single<Any> = authRepository
            .observeAuthState()
            .flatMap { accessToken: String ->
                if (pagingKey.existsNextPage) {
                    // A later page follows the next URL stored in the key as is, so userId is only
                    // used for the first page.
                    api.getUrl(accessToken, pagingKey.keyAsString)
                } else {
                    api.getUserEventWorks(accessToken, userId)
                }
            }
            .map<Any> { Pair(it.data, PagingKey(it.data.nextUrl)) }
            .toResult()
            .subscribeOn(scheduler)
}
