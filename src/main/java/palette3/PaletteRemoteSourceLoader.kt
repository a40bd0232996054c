package palette3

import app.api.NorlaliaApi
import app.auth.AuthRepository
import io.reactivex.Completable
import io.reactivex.Scheduler

class PaletteLoader(
    private val authRepo: AuthRepository,
    private val api: NorlaliaApi,
    private val immediateScheduler: Scheduler
) : PaletteRemoteSource {
    /**
     * Work starts only when subscribed and follows the auth state the repository emits;
     * subscribeOn sets where that observation is subscribed.
     */
    override fun deleteRemote(id: Int): Completable {
        return authRepo.observeAuthState()
            .flatMapCompletable(DeleteRemoteFunction(this, id))
            .subscribeOn(immediateScheduler)
    }

    override fun updateRemote(id: Int, category: String): Completable {
        return authRepo.observeAuthState()
            .flatMapCompletable(UpdateRemoteFunction(this, id, category))
            .subscribeOn(immediateScheduler)
    }
}
