/*
 * Stores fetched palettes. When the table is empty, it inserts each palette whose paletteId
 * countByPaletteId reports as absent. When the table already has rows, it inserts at most one
 * palette, picked by id.
 */
package app.data2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import net.garvalor.norlalia.service.localdata.Palette

class PaletteInsertMapper(
        val factory: PaletteSyncFactoryImpl) : Function<List<Palette>, CompletableSource> {

    /**
     * Returns a completed task whatever is inserted, including when nothing is.
     */
    override fun apply(palettes: List<Palette>): CompletableSource {
        val factory = this.factory
        // count is read once, before any insert, so the branch is chosen by the state of the table
        // on entry.
        val count = factory.paletteDao.count()
        val paletteDao = factory.paletteDao
        if (count != 0) {
            // With palettes already stored, only the palette with id 28100 is added
            val palette = palettes.firstOrNull { it.paletteId == 28100 }
            if (palette != null) {
                paletteDao.insertAll(palette)
            }
        } else {
            for (palette in palettes) {
                // A null paletteId makes the !! throw inside apply, and flatMapCompletable turns
                // that throw into an error of the returned Completable.
                val paletteId = palette.paletteId!!
                if (paletteDao.countByPaletteId(paletteId) == 0) {
                    paletteDao.insertAll(palette)
                }
            }
        }
        return Completable.complete()
    }
}
