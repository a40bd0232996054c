package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import app.api.NorlaliaApi
import app.auth.AuthRepository

/**
 * Keeps client and api as properties; the note likes go through NoteListSourceImpl.
 */
class NoteListRepository(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    scheduler: Scheduler
) : NoteListSource by NoteListSourceImpl(client, api, scheduler) {

}
