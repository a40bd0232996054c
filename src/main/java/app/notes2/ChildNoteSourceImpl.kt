package app.notes2

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository

class ChildNoteSourceImpl(
    private val client: AuthRepository,
    private val api: NorlaliaApi,
    private val scheduler: Scheduler
) : ChildNoteSource {
    /**
     * The auth header is read on each call, then the reply becomes the parent note with its
     * children.
     */
    override fun loadAltaZa(parentId: Int): Single<AltaZaDisplayData> {
        return client.observeAuthState().flatMap { authHeader ->
                api.getAltaZa(authHeader, parentId)
            }.map { AltaZaDisplayData(it.data.note, it.data.notes, it.data.isReachedMaxChildNoteCount) }
            .toResult()
            .subscribeOn(scheduler)
    }
}
