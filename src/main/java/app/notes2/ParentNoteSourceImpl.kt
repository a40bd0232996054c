package app.notes2

import app.api.NorlaliaApi
import app.auth.AuthRepository

class ParentNoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : ParentNoteSource {
    /**
     * Sends deleteNote for parentId with the current auth header; no note is read back.
     */
    override fun loadNote(parentId: Int): ch.j_2 {
        return ch.i_2(
            gh.h_2(client.observeAuthState()) { authHeaders ->
                api.deleteNote(authHeaders, parentId)
            }
        )
            .c(scheduler)
    }
}
