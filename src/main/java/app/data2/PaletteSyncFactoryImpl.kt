package app.data2

import app.api.NorlaliaApi as ApiClient
import io.reactivex.rxjava3.core.Completable as SingleTask
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.PaletteDao
import palette3.PagingLoader as PaletteFetcher
import io.reactivex.rxjava3.core.Scheduler

class PaletteSyncFactoryImpl(
        val paletteDao: PaletteDao,
        val apiClient: ApiClient,
        val paletteFetcher: PaletteFetcher,
        val scheduler: Scheduler) : PaletteSyncFactory {

    /**
     * Fetches from an empty paging key, maps each palette with its image, then inserts them. The
     * whole chain runs on scheduler.
     */
    override fun create(): SingleTask {
        val key = PagingKey.empty()
        val response = this.paletteFetcher.load(key)
        val mapped = response.map(PaletteResponseMapper(this))
        val inserted = mapped.flatMapCompletable(PaletteInsertMapper(this))
        return inserted.subscribeOn(scheduler)
    }
}
