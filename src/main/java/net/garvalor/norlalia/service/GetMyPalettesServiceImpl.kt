/*
 * Reads locally stored palettes in pages of fifteen, returning each page with a key built from its
 * last palette and the remove-ads setting. first() starts the listing and next() resumes from a
 * key, and each query runs on subscription on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.PagingKey
import net.garvalor.norlalia.model.Palette

class GetMyPalettesServiceImpl(
    private val paletteDao: PaletteDao,
    private val settingService: SettingService,
    private val scheduler: Scheduler,
) : GetMyPalettesService {
    override fun first(): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.create<List<Palette>> {
            it.onSuccess(paletteDao.findAll(15))
        }
            .map {
                // The next key is the last palette's lastUsedAt time, and an empty page or a null
                // lastUsedAt yields PagingKey.empty().
                Triple(
                    it,
                    it.lastOrNull()?.lastUsedAt?.time?.let(::PagingKey) ?: PagingKey.empty(),
                    settingService.removeAds,
                )
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    override fun next(pagingKey: PagingKey): Single<Triple<List<Palette>, PagingKey, Boolean>> {
        return Single.create<List<Palette>> {
            // The key's Long value is the cursor, so it has to come from a page returned earlier
            // by this service.
            it.onSuccess(paletteDao.findAll(pagingKey.keyAsLong, 15))
        }
            .map {
                Triple(
                    it,
                    it.lastOrNull()?.lastUsedAt?.time?.let(::PagingKey) ?: PagingKey.empty(),
                    settingService.removeAds,
                )
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
