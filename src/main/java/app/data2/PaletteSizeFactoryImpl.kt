/*
 * Adds a draw size on the server, sending the token from authRepository together with the size's
 * width and height as separate values.
 */
package app.data2

import app.api.NorlaliaApi
import app.api.toResult
import app.auth.AuthRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.common.model.application.DPDrawSize

class PaletteSizeFactoryImpl(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val ioScheduler: Scheduler,
) : PaletteSizeFactory {
    /**
     * POST /me/draw_sizes with the user's token; errors pass through ApiErrors.
     */
    override fun execute(drawSize: DPDrawSize): Completable {
        // Each token the auth source emits triggers a create request; subscribeOn puts the
        // subscription, and so the token lookup, on ioScheduler.
        return authRepository.observeAuthState()
            .flatMapCompletable { token -> api.createDrawSize(token, drawSize.width, drawSize.height) }
            .toResult()
            .subscribeOn(ioScheduler)
    }
}
