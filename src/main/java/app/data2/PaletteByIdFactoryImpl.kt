/*
 * Deletes a saved draw size on the server, sending the token from authRepository with the given
 * id.
 */
package app.data2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

class PaletteByIdFactoryImpl(
    val authRepository: AuthRepository,
    val norlaliaApi: NorlaliaApi,
    val scheduler: Scheduler,
) : PaletteByIdFactory {
    /**
     * DELETE /me/draw_sizes/{id} with the user's token; errors pass through ApiErrors.
     */
    override fun execute(id: Int): Completable {
        // Each token the auth source emits triggers a delete request; subscribeOn puts the
        // subscription, and so the token lookup, on scheduler.
        return authRepository.observeAuthState()
            .flatMapCompletable { token -> norlaliaApi.deleteDrawSize(token, id) }
            .toResult()
            .subscribeOn(scheduler)
    }
}
