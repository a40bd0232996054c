package palette3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.service.localdata.PaletteDao

class PaletteUpdaterImpl(val paletteDao: PaletteDao, val scheduler: Scheduler) : PaletteUpdater {

    /**
     * Renames the palette with this id to title, saves it, then completes.
     */
    override fun update(id: Int, title: String): Completable {
        return Completable.fromAction {
            val palette = paletteDao.findById(id)!!
            palette.title = title
            paletteDao.updateAll(palette)
        }.subscribeOn(scheduler)
    }
}
