/*
 * Loads a page of user events by page number and paging key. The token from observeAuthState feeds
 * PagedEventsFunction, and PagedEventsMapper builds the triple of events, next key and ad-free
 * flag. Errors become domain exceptions, and subscription runs on the given scheduler.
 */
package app.userevents

import app.settings.AppSettings
import app.api.NorlaliaApi
import app.api.toDomainException
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import net.garvalor.norlalia.common.model.application.PagingKey
import app.auth.AuthRepository

class PagedEventsLoader(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val session: AppSettings,
    val scheduler: Scheduler
) : PagedLoader {
    override fun loadPage(page: Int, pagingKey: PagingKey): Single<Triple<List<NorlaliaUserEvent>, PagingKey, Boolean>> {
        val token = authRepository.observeAuthState()
        val request = token.flatMap(PagedEventsFunction(pagingKey, this, page))
        return request.map(PagedEventsMapper(this))
            .onErrorResumeNext { Single.error(it.toDomainException()) }
            .subscribeOn(scheduler)
    }
}
