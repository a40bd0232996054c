package palette3

import app.settings.AppSettings
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.application.PagingKey
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao

/**
 * Reads the palettes made on this device from Room, 15 a page; the key is the last use time of the
 * previous page and the flag is the ad-free setting.
 */
class PaletteListPagerImpl(
    val paletteDao: PaletteDao,
    private val appSettings: AppSettings,
    private val scheduler: Scheduler,
) : PaletteListPager {
    override fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>> = next(PagingKey(Long.MAX_VALUE))

    override fun next(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.fromCallable {
            // The DAO pages by last use: each page holds the palettes used before the key.
            val palettes = paletteDao.findAllNotDownloaded(pagingKey.keyAsLong, PAGE_SIZE)
            val next = if (palettes.size < PAGE_SIZE) PagingKey.empty() else PagingKey(palettes.last().lastUsedAt.time)
            Triple(palettes, next, appSettings.isAdFree)
        }.subscribeOn(scheduler)
    }

    private companion object {
        const val PAGE_SIZE = 15
    }
}
