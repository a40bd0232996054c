/*
 * Pages through a user's notes: the first request uses getUserNotes for userId, later ones follow
 * the URL held in the PagingKey, and every reply goes through NoteListResponseMapper.
 */
package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedNoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : PagedNoteSource {
    override fun loadPage(
        userId: Int,
        pagingKey: PagingKey
    ): Single<Pair<List<NorlaliaNote>, PagingKey>> {
        // A fresh auth header is taken for each page request.
        return client.observeAuthState().flatMap { authHeader ->
                // Continue from the next page URL if there is one; otherwise load the first page
                if (pagingKey.existsNextPage) {
                    // When continuing, userId is ignored and the stored URL alone decides which
                    // page comes back.
                    api.getUrl(authHeader, pagingKey.keyAsString)
                } else {
                    api.getUserNotes(authHeader, userId)
                }
            }.map(NoteListResponseMapper
        )
            .toResult()
            .subscribeOn(scheduler)
    }
}
