package app.data2

import io.reactivex.rxjava3.core.Completable
import net.garvalor.norlalia.common.model.application.DPDrawSize

/**
 * Adds a custom draw size to the signed-in user's saved sizes on the server.
 */
interface PaletteSizeFactory {
    fun execute(drawSize: DPDrawSize): Completable
}
