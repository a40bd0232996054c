/*
 * Pages user summaries for one user id. The choice of request is delegated to NextPageSelector,
 * which is built from the current key and this pager. Each response's nextUrl is wrapped into the
 * PagingKey that the next call needs.
 */
package pagination

import app.api.ApiErrors
import app.api.NorlaliaApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.NorlaliaResponse
import net.garvalor.norlalia.common.model.application.PagingKey
import app.settings.AppSettings

class UserSummariesPager(
    val userId: Int,
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val gateway: AppSettings,
    val scheduler: Scheduler
) : PagedUserSource {

    /**
     * The pager passes itself, so the selector can reach its public properties. A fresh selector
     * is built on each call, and the ad-free flag is read when the response is mapped.
     */
    override fun loadPage(page: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMap(NextPageSelector(page, this))
                .map { response: NorlaliaResponse ->
                    Triple(
                        response.data.userSummaries,
                        PagingKey(response.data.nextUrl),
                        gateway.isAdFree
                    )
                }
        ).subscribeOn(scheduler)
    }
}
