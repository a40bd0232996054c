package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import app.support.ResponseMapper
import net.garvalor.norlalia.common.model.api.note.NorlaliaNote

class ChildNoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : ChildNoteSource {
    /**
     * The auth header is read on each call, then ResponseMapper turns the reply into the note
     * list.
     */
    override fun loadAltaZa(parentId: Int): Single<List<NorlaliaNote>> {
        return client.observeAuthState().flatMap { authHeader ->
                api.getAltaZa(authHeader, parentId)
            }.map(ResponseMapper
        )
            .toResult()
            .subscribeOn(scheduler)
    }
}
