package app.data

import app.api.NorlaliaApi
import app.auth.AuthRepository

class PictureDetailSource(
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : PictureLoader {
    /**
     * The same id goes to the delete request and to WorkDeletedAction, so both refer to one work.
     */
    override fun load(id: Int): ch.j_2 {
        val flatMapped = gh.h_2(api.observeAuthState(), PictureDetailMapper(this, id))
        // Reports the deleted work once the request is done.
        val withDeletedAction = ch.h_2(flatMapped, WorkDeletedAction(id))
        return ch.i_2(withDeletedAction).c(scheduler)
    }
}
