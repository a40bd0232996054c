package palette3

import io.reactivex.rxjava3.core.Completable

interface PaletteUpdater {
    /**
     * Renames the saved palette with this id.
     */
    fun update(id: Int, title: String): Completable
}
