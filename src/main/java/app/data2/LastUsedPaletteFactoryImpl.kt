package app.data2

import io.reactivex.rxjava3.core.Maybe
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao
import io.reactivex.rxjava3.core.Scheduler

class LastUsedPaletteFactoryImpl(
        val paletteDao: PaletteDao,
        val scheduler: Scheduler) : LastUsedPaletteFactory {

    /**
     * Each call builds a new chain that emits the last used palette, or completes empty when
     * there is none; it is subscribed on scheduler.
     */
    override fun create(): Maybe<*> {
        return Maybe.fromCallable<Palette> { paletteDao.findLastUsed() }.subscribeOn(scheduler)
    }
}
