/*
 * Deletes one Room palette row by id on the injected scheduler; the DAO call runs only when the
 * returned Completable is subscribed.
 */
package palette3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.service.localdata.PaletteDao

class PaletteDeleterImpl(val paletteDao: PaletteDao, val scheduler: Scheduler) : PaletteDeleter {

    /**
     * Deletes the palette with this id, then completes.
     */
    override fun delete(id: Int): Completable {
        return Completable.fromAction { paletteDao.deleteById(id) }.subscribeOn(scheduler)
    }
}
