package app.data2

import api.ApiClient
import completable.SingleTask
import completable.TaskWrapper
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.PaletteDao
import palettes.PaletteFetcher
import reactive.Scheduler
import single.SingleFlatMapCompletable
import single.SingleMap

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
        val response = this.paletteFetcher.fetch(key)
        val mapped = SingleMap(response, PaletteResponseMapper(this))
        val inserted = SingleFlatMapCompletable(mapped, PaletteInsertMapper(this))
        return TaskWrapper(inserted).subscribeOn(scheduler)
    }
}
