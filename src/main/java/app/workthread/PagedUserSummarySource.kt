/*
 * Loads one page of the users who liked a thread, sorted by sortType and sortOrder.
 * PagingKeyMapper picks the request from the paging key, and UserSummaryPageMapper turns the
 * response into the users, the next key and a flag.
 */
package app.workthread

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.application.PagingKey
import pagination.PagedUserSource
import app.settings.AppSettings

class PagedUserSummarySource(
    val sortType: Int,
    val sortOrder: Int,
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val cache: AppSettings,
    val scheduler: Scheduler
) : PagedUserSource {

    override fun loadPage(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {
        val flatMapped = authRepository.observeAuthState().flatMap(PagingKeyMapper(pagingKey, this))
        // The Boolean in the Triple comes from cache.isAdFree, which is read each time a page
        // response is mapped, not once when the source is built.
        return flatMapped.map(UserSummaryPageMapper(this)).toResult().subscribeOn(scheduler)
    }

}
