package palette3

import io.reactivex.rxjava3.core.Completable

interface PaletteDeleter {
    /**
     * Deletes the saved palette with this id.
     */
    fun delete(id: Int): Completable
}
