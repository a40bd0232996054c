package palette3

import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao

/**
 * Reads the Room palettes. The paging key holds the offset of the next page; the flag is the
 * ad-free setting.
 */
class PaletteListSourceImpl(
    private val paletteDao: PaletteDao,
    private val appSettings: AppSettings,
    private val scheduler: Scheduler,
) : PaletteListSource {
    override fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>> = listPage(PagingKey(0L))

    override fun listPage(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.fromCallable {
            val offset = pagingKey.keyAsLong
            val palettes = paletteDao.findAll(offset, PAGE_SIZE)
            // A short page is the last one.
            val next = if (palettes.size < PAGE_SIZE) PagingKey.empty() else PagingKey(offset + palettes.size)
            Triple(palettes, next, appSettings.isAdFree)
        }.subscribeOn(scheduler)
    }

    override fun listLocal(): Single<List<Int>> {
        return Single.fromCallable { paletteDao.findAll().mapNotNull { it.paletteId } }.subscribeOn(scheduler)
    }

    private companion object {
        const val PAGE_SIZE = 15
    }
}
