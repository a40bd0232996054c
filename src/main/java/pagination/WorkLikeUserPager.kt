package pagination

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.common.model.application.PagingKey

/**
 * Pages the users who liked the work with workId, as the other user pagers do: the first page from
 * getWorkLikeUsers, the following ones from the server's next URL.
 */
class WorkLikeUserPager(
    private val workId: Int,
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val settings: AppSettings,
    private val scheduler: Scheduler
) : PagedUserSource {
    override fun loadPage(key: PagingKey) =
        authRepository.observeAuthState()
            .flatMap { token -> if (key.existsNextPage) api.getUrl(token, key.keyAsString) else api.getWorkLikeUsers(token, workId) }
            .map { Triple(it.data.userSummaries, PagingKey(it.data.nextUrl), settings.isAdFree) }
            .toResult()
            .subscribeOn(scheduler)
}
