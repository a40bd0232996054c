package app.notes2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import app.api.NorlaliaApi
import app.auth.AuthRepository

class NoteDeleterImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : NoteDeleter {
    /**
     * Sends deleteNote for noteId with the current auth header; no note is read back.
     */
    override fun deleteNote(noteId: Int): Completable {
        return client.observeAuthState().flatMapCompletable { authHeaders ->
                api.deleteNote(authHeaders, noteId)
            }
            .subscribeOn(scheduler)
    }
}
