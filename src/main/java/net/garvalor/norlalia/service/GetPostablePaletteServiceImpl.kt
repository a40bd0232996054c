/*
 * Pages through the palettes that paletteDao reports as not downloaded, fifteen per query, on the
 * injected scheduler. first() reads from the start, and next() passes the key's long value as
 * lastUsedAt. Both turn the last palette's lastUsedAt time into the following key. Each result
 * also carries removeAds as read during mapping, and errors pass through convertDomainException.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette

class GetPostablePaletteServiceImpl(
    private val paletteDao: PaletteDao,
    private val settingService: SettingService,
    private val scheduler: Scheduler
) : GetPostablePaletteService {
    override fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.create<List<Palette>> {
            // The query runs synchronously inside create, so it happens at subscription on the
            // scheduler given to subscribeOn, not when first() is called.
            val palettes = paletteDao.findAllNotDownloaded(limit = 15)
            it.onSuccess(palettes)
        }.map {
            // An empty page, or a last palette whose lastUsedAt is null, yields PagingKey.empty().
            // A last lastUsedAt with time 1700 gives PagingKey(1700).
            Triple(
                it,
                it.lastOrNull()?.lastUsedAt?.let { nextKey -> PagingKey(nextKey.time) } ?: PagingKey.empty(),
                settingService.removeAds
            )
        }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    override fun next(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.create<List<Palette>> {
            // The key's long value, taken from lastUsedAt.time, is passed as
            // lastUsedAt.
            val palettes = paletteDao.findAllNotDownloaded(
                lastUsedAt = pagingKey.keyAsLong,
                limit = 15
            )
            it.onSuccess(palettes)
        }.map {
            // This uses the same key derivation as first(), so each call chains off the previous
            // page's last lastUsedAt.
            Triple(
                it,
                it.lastOrNull()?.lastUsedAt?.let { nextKey -> PagingKey(nextKey.time) } ?: PagingKey.empty(),
                settingService.removeAds
            )
        }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
