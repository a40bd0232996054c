/*
 * Loads pages of user summaries for userId, and tags each page with the next PagingKey and the
 * ad-free setting.
 */
package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.settings.AppSettings
import net.garvalor.norlalia.common.model.application.PagingKey
import pagination.PagedUserSource

class PagedNoteLoader(
    private val userId: Int,
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val sessionStore: AppSettings,
    private val scheduler: Scheduler
) : PagedUserSource {
    /**
     * The return type is inferred from this chain, so it must keep matching what PagedUserSource
     * declares for loadPage.
     */
    override fun loadPage(pagingKey: PagingKey) =
        client.observeAuthState().flatMap { authHeader ->
                // Continue from the next page URL if there is one; otherwise load the first page
                if (pagingKey.existsNextPage) {
                    api.getUrl(authHeader, pagingKey.keyAsString)
                } else {
                    api.getNoteLikeUsers(authHeader, userId)
                }
            }
        .map {
            // isAdFree is read from sessionStore anew for every page, so a change between pages
            // shows in later triples.
            Triple(
                it.data.userSummaries,
                PagingKey(it.data.nextUrl),
                sessionStore.isAdFree
            )
        }
            .toResult()
            .subscribeOn(scheduler)
}
