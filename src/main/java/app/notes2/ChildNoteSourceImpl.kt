package app.notes2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.ResponseMapper
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class ChildNoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: vg.n_2
) : ChildNoteSource {
    /**
     * The auth header is read on each call, then ResponseMapper turns the reply into the note
     * list.
     */
    override fun loadAltaZa(parentId: Int): gh.m_2<List<NorlaliaNote>> {
        return gh.j_2(
            gh.g_2(client.observeAuthState()) { authHeader ->
                api.getAltaZa(authHeader, parentId)
            },
            ResponseMapper
        )
            .toResult()
            .d(scheduler)
    }
}
