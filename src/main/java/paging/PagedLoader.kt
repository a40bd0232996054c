/*
 * Loads one page of repict users for a work. The auth state's string feeds NextPageMapper, which
 * requests either the stored next-page key or the repict users for workId. ResponseToPageMapper
 * then turns the response into users, the next key and the ad-free flag.
 */
package paging

import app.api.toResult
import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import pagination.PagedUserSource
import io.reactivex.rxjava3.core.Scheduler

class PagedLoader(
    val workId: Int,
    private val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val settings: AppSettings,
    private val scheduler: Scheduler,
) : PagedUserSource {
    /**
     * The mapped result then passes through toResult, and the whole chain subscribes on the
     * injected scheduler.
     */
    override fun loadPage(pagingKey: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> =
                authRepository.observeAuthState().flatMap(NextPageMapper<String, Single<NorlaliaResponse>>(pagingKey, this))
                    .map(ResponseToPageMapper<NorlaliaResponse, Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>>(this),
            )
        .toResult().subscribeOn(scheduler)
}
