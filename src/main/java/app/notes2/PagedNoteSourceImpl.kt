package app.notes2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote
import net.garvalor.norlalia.common.model.application.PagingKey

class PagedNoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : PagedNoteSource {
    /**
     * A key without a next page starts again from userId's first page.
     */
    override fun loadPage(
        userId: Int,
        pagingKey: PagingKey
    ): gh.m_2<Pair<List<NorlaliaNote>, PagingKey>> {
        return gh.j_2(
            gh.g_2(client.observeAuthState()) { authHeader ->
                // Continue from the next page URL if there is one; otherwise load the first page
                if (pagingKey.existsNextPage) {
                    // userId is unused on this branch; the URL alone selects the page.
                    api.getUrl(authHeader, pagingKey.keyAsString)
                } else {
                    api.getUserNotes(authHeader, userId)
                }
            },
            NoteListResponseMapper
        )
            .toResult()
            .d(scheduler)
    }
}
