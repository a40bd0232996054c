package pagination

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.settings.AppSettings
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.common.model.application.UserSummary

class UserSummaryRepository(
    private val pageSize: Int,
    private val api: AuthRepository,
    private val dao: NorlaliaApi,
    val prefs: AppSettings,
    private val scheduler: Scheduler
) : PagedUserSource {

    override fun loadPage(pagingKey: PagingKey):
            Single<Result<Triple<List<UserSummary>, PagingKey, Boolean>>> {
        return api.observeAuthState()
            .flatMap(PagingKeyMapper(pagingKey, owner = this))
            .map(UserSummaryMapper(repository = this))
            .toResult()
            .subscribeOn(scheduler)
    }
}
