package palette3

import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao

/**
 * Reads the Room palettes. The paging key holds the last use time of the previous page; the flag is the
 * ad-free setting.
 */
class PaletteListSourceImpl(
    private val paletteDao: PaletteDao,
    private val appSettings: AppSettings,
    private val scheduler: Scheduler,
) : PaletteListSource {
    override fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>> = listPage(PagingKey(Long.MAX_VALUE))

    override fun listPage(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.fromCallable {
            // The DAO pages by last use: each page holds the palettes used before the key.
            val palettes = paletteDao.findAll(pagingKey.keyAsLong, PAGE_SIZE)
            // A short page is the last one.
            val next = if (palettes.size < PAGE_SIZE) PagingKey.empty() else PagingKey(palettes.last().lastUsedAt.time)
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
