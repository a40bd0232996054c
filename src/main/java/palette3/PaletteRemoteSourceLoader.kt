package palette3

import app.api.NorlaliaApi
import app.auth.AuthRepository
import app.api.toDomainException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

class PaletteLoader(
    private val authRepo: AuthRepository,
    val api: NorlaliaApi,
    private val immediateScheduler: Scheduler
) : PaletteRemoteSource {
    override fun deleteRemote(id: Int): Completable {
        return authRepo.observeAuthState()
            .flatMapCompletable(DeleteRemoteFunction(this, id))
            .onErrorResumeNext { Completable.error(it.toDomainException()) }
            .subscribeOn(immediateScheduler)
    }

    override fun updateRemote(id: Int, category: String): Completable {
        return authRepo.observeAuthState()
            .flatMapCompletable(UpdateRemoteFunction(this, id, category))
            .onErrorResumeNext { Completable.error(it.toDomainException()) }
            .subscribeOn(immediateScheduler)
    }
}

/** DELETE /palettes/{id} with the token. */
class DeleteRemoteFunction(private val loader: PaletteLoader, private val id: Int) : Function<String, Completable> {
    override fun apply(token: String): Completable = loader.api.deletePalette(token, id)
}

/** POST /palettes/{id}/report with the token and the report category. */
class UpdateRemoteFunction(private val loader: PaletteLoader, private val id: Int, private val category: String) :
    Function<String, Completable> {
    /**
     * The category given to updateRemote is sent as the report category.
     */
    override fun apply(token: String): Completable = loader.api.reportPalette(token, id, category)
}
