/*
 * Syncs palettes into local storage. One page is loaded from paletteFetcher for an empty paging
 * key, and PaletteResponseMapper turns it into Palette rows, downloading each image along the way.
 * PaletteInsertMapper then writes those rows, and the whole chain is subscribed on scheduler.
 */
package app.data2

import app.api.NorlaliaApi
import io.reactivex.rxjava3.core.Completable
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.PaletteDao
import palette3.PagingLoader
import io.reactivex.rxjava3.core.Scheduler

class PaletteSyncFactoryImpl(
        val paletteDao: PaletteDao,
        val apiClient: NorlaliaApi,
        val paletteFetcher: PagingLoader,
        val scheduler: Scheduler) : PaletteSyncFactory {

    override fun create(): Completable {
        val key = PagingKey.empty()
        val response = this.paletteFetcher.load(key)
        val mapped = response.map(PaletteResponseMapper(this))
        val inserted = mapped.flatMapCompletable(PaletteInsertMapper(this))
        return inserted.subscribeOn(scheduler)
    }
}
