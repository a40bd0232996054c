/*
 * Pages through user summaries for one fixed keyword. The first request is searchUsersByName with
 * the keyword. After that, each response's nextUrl becomes the PagingKey returned to the caller,
 * and loadPage fetches that URL directly when given it back, so callers must pass in the key from
 * the previous result.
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

class KeywordUserPager(
    private val keyword: String,
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val gateway: AppSettings,
    private val scheduler: Scheduler
) : PagedUserSource {

    override fun loadPage(key: PagingKey): Single<Triple<List<NorlaliaUserSummary>, PagingKey, Boolean>> {
        // A key without a next page always leads to the keyword search, so such a key means the
        // first page. For example, that first call returns PagingKey(nextUrl), and passing that
        // key back makes the next call use getUrl.
        return ApiErrors.toResult(
            authRepository.observeAuthState()
                .flatMap { token: String ->
                        if (key.existsNextPage) api.getUrl(token, key.keyAsString) else api.searchUsersByName(token, keyword)
                    }
                .map { response: NorlaliaResponse ->
                    Triple(response.data.userSummaries, PagingKey(response.data.nextUrl), gateway.isAdFree)
                }
        ).subscribeOn(scheduler)
    }
}
