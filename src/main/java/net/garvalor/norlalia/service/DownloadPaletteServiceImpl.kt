/*
 * Downloads a remote palette into the local palette table. It rejects the request when offline or
 * when a row with the same paletteId already exists. Otherwise it increments the remote download
 * count, fetches the palette image and inserts a Palette row with the image bytes and colors. Only
 * that row marks it as downloaded (isDownloaded true).
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.model.api.NorlaliaPalette
import net.garvalor.norlalia.network.Network
import java.util.Calendar
import java.util.Date

class DownloadPaletteServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val network: Network,
    private val paletteDao: PaletteDao,
    private val resourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : DownloadPaletteService {

    /**
     * readBytes on the response stream blocks; it runs inside the chain subscribed on the injected
     * scheduler, and the suppression only silences the inspection.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override fun execute(palette: NorlaliaPalette): Completable {
        // Branches are checked in order: connectivity first, then the duplicate lookup.
        return when {
            !network.isNetworkConnected() -> Completable.error(DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity))))
            // countByPaletteId runs synchronously on the thread calling execute, before any
            // subscription. Any count above zero, for example 1, yields an Unknown domain error
            // whose message includes the palette title.
            paletteDao.countByPaletteId(palette.id) > 0 -> Completable.error(DomainException(DomainExceptionType.Unknown(resourceService.getString(R.string.palette_already_downloaded, palette.title))))
            else -> auth.getToken()
                .flatMap { token -> api.postIncrementDownloadCount(token, palette.id) }
                .flatMapCompletable {
                    // This step runs only after postIncrementDownloadCount succeeds, so the remote
                    // count is raised before the image is fetched or stored. createdAt is treated
                    // as seconds and scaled to milliseconds, for example 90 becomes 90000, while
                    // lastUsedAt takes the current time.
                    api.getData(palette.imageUrl) // get image
                        .flatMapCompletable { response ->
                            paletteDao.insertAll(
                                Palette(
                                    id = null,
                                    paletteId = palette.id,
                                    workId = null,
                                    userId = palette.user.id,
                                    userName = palette.user.name,
                                    title = palette.title,
                                    text = palette.text,
                                    image = response.byteStream().readBytes(),
                                    colors = palette.getColors(),
                                    isDownloaded = true,
                                    createdAt = Date(palette.createdAt * 1000L),
                                    lastUsedAt = Calendar.getInstance().time
                                )
                            )
                            // insertAll has already returned by this point, so completion follows
                            // the insert; an exception thrown by the insert or by reading the
                            // stream fails the chain instead.
                            Completable.complete()
                        }
                        .subscribeOn(scheduler)
                }
                .convertDomainException()
                .subscribeOn(scheduler)
        }
    }
}
