/*
 * Reports a note by id with the current auth header and completes when reportNote does; no
 * toResult step is applied here.
 */
package app.notes2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import app.api.NorlaliaApi
import app.auth.AuthRepository

class NoteReporterImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : NoteReporter {
    override fun reportNote(noteId: Int): Completable {
        return client.observeAuthState().flatMapCompletable { authHeader ->
                api.reportNote(authHeader, noteId)
            }
            .subscribeOn(scheduler)
    }
}
