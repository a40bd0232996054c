/*
 * Copies the official palettes into the local palette table. It takes the palette service's first
 * emission and builds a Palette for each entry, fetching its image bytes with a blocking call. It
 * then inserts depending on whether the table already has rows. The download and the synchronous
 * DAO calls run on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.Palette
import java.util.Calendar
import java.util.Date
import kotlin.io.readBytes

class RegisterOfficialPalettesServiceImpl(
    private val paletteDao: PaletteDao,
    private val api: NorlaliaApi,
    private val getOfficialPalettesService: GetPalettesService,
    private val scheduler: Scheduler,
) : RegisterOfficialPalettesService {

    override fun execute(): Completable {
        return getOfficialPalettesService.first()
            .map { palettes ->
                palettes.first.reversed().map {
                    // createdAt below is converted from seconds to milliseconds (1600000000
                    // becomes 1600000000000), while this current time becomes lastUsedAt.
                    val createdAt = Calendar.getInstance().time
                    Palette(
                        id = null,
                        paletteId = it.id,
                        workId = null,
                        userId = it.user.id,
                        userName = it.user.name,
                        title = it.title,
                        text = it.text,
                        image = api.getData(it.imageUrl).blockingGet().use { body -> body.byteStream().readBytes() },
                        colors = it.getColors(),
                        isDownloaded = true,
                        createdAt = Date(it.createdAt * 1000L),
                        lastUsedAt = createdAt
                    )
                }
            }
            .flatMapCompletable {
                // The map step has already downloaded every image before this branch picks what to
                // insert.
                if (paletteDao.count() != 0) {
                    // すでにSQLにデータが存在しているときはID 28100の公式パレットだけを登録する
                    val findPalette = it.find { palette -> palette.paletteId == 28100 }
                    findPalette?.let { palette -> paletteDao.insertAll(palette) }
                } else {
                    // SQLが空のときは未登録の全公式パレットを登録する
                    it.forEach { palette ->
                        val paletteId = palette.paletteId!!
                        // The table is empty on entry, so this check only keeps a palette ID
                        // repeated within the list from being inserted twice.
                        if (paletteDao.countByPaletteId(paletteId) == 0) {
                            paletteDao.insertAll(palette)
                        }
                    }
                }

                Completable.complete()
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
