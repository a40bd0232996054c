/*
 * Likes or unlikes a note with the current auth header and yields the note from the reply, on the
 * injected scheduler.
 */
package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class NoteListSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : NoteListSource {
    /**
     * true sends likeNote, false unlikeNote; the reply's note is extracted, then toResult maps
     * errors.
     */
    override fun loadNotes(noteId: Int, ascending: Boolean): Single<NorlaliaNote> {
        // The override renames the parameters, so named arguments through a NoteListSource
        // reference must still use workId and like.
        return client.observeAuthState().flatMap { authHeader ->
                    if (ascending) api.likeNote(authHeader, noteId) else api.unlikeNote(
                        authHeader,
                        noteId
                    )
                }.map(NoteResponseMapper)
            .toResult()
            .subscribeOn(scheduler)
    }
}
