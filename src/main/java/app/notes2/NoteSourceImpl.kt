package app.notes2

import app.api.NorlaliaApi
import app.auth.AuthRepository

class NoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : NoteSource {
    /**
     * Sends reportNote for noteId with the current auth header; nothing is read back.
     */
    override fun loadNote(noteId: Int): ch.j_2 {
        return ch.i_2(
            gh.h_2(client.observeAuthState()) { authHeader ->
                api.reportNote(authHeader, noteId)
            }
        )
            .c(scheduler)
    }
}
