package app.notes2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.ErrorMapper
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class NoteListSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : NoteListSource {
    /**
     * true sends likeNote, false unlikeNote; the reply's note is extracted, then ErrorMapper runs
     * before toResult.
     */
    override fun loadNotes(noteId: Int, ascending: Boolean): gh.m_2<NorlaliaNote> {
        return gh.e_2(
            gh.j_2(
                gh.g_2(client.observeAuthState()) { authHeader ->
                    if (ascending) api.likeNote(authHeader, noteId) else api.unlikeNote(
                        authHeader,
                        noteId
                    )
                },
                NoteResponseMapper
            ),
            ErrorMapper
        )
            .toResult()
            .d(scheduler)
    }
}
