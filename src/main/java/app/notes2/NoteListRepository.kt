package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import app.api.NorlaliaApi
import app.auth.AuthRepository

/**
 * Keeps client and api as properties; scheduler is only a constructor parameter.
 */
class NoteListRepository(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    scheduler: Scheduler
) : WorksPageCallbacks {

}
