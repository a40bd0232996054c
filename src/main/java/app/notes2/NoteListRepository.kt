package app.notes2

import app.api.NorlaliaApi
import app.auth.AuthRepository

/**
 * Keeps client and api as properties; scheduler is only a constructor parameter.
 */
class NoteListRepository(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    scheduler: vg.n_2
) : WorksPageCallbacks {

}
