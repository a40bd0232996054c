package app.data2

import io.reactivex.rxjava3.core.Completable

/**
 * Deletes one of the signed-in user's saved draw sizes by its server id.
 */
interface PaletteByIdFactory {
    fun execute(id: Int): Completable
}
