/*
 * Loads one page of user summaries. It starts from the auth state and flat-maps it with
 * PagingKeyMapper into an API call for the given key. It then shapes the response with
 * UserSummaryMapper.
 */
package pagination

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import app.api.toResult
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.api.user.NorlaliaUserSummary

class UserSummaryRepository(
    val pageSize: Int,
    private val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val prefs: AppSettings,
    private val scheduler: Scheduler
) : PagedUserSource {

    override fun loadPage(pagingKey: PagingKey):
            Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {
        // Nothing runs until subscription; subscribeOn starts the auth lookup and the request on
        // the injected scheduler.
        return authRepository.observeAuthState()
            .flatMap(PagingKeyMapper(pagingKey, repo = this))
            .map(UserSummaryMapper(repository = this))
            .toResult()
            .subscribeOn(scheduler)
    }
}
