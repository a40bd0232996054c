/*
 * Downloads a work's image and stores it, along with the work's colors and metadata, as a
 * downloaded Palette row. The network and duplicate checks run at once when execute is called and
 * return an already failed Completable. Otherwise the chain gets a token, fetches the image,
 * inserts the row and completes. Errors go through convertDomainException, and the work is
 * subscribed on the injected scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import java.util.Calendar
import java.util.Date

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.database.PaletteDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

class DownloadWorkPaletteServiceImpl(
    private val auth: AuthService,
    private val api: NorlaliaApi,
    private val network: Network,
    private val paletteDao: PaletteDao,
    private val resourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : DownloadWorkPaletteService {
    override fun execute(work: NorlaliaWork): Completable {
        // This check runs on the caller's thread at call time, not at subscription time.
        if (!network.isNetworkConnected()) {
            return Completable.error(
                DomainException(
                    DomainExceptionType.NetworkNotConnected(
                        resourceService.getString(R.string.error_network_connectivity)
                    )
                )
            )
        }

        // Any existing palette with the same workId counts as already downloaded. The error is of
        // type Unknown and carries the palette_finished_to_download text with the work title.
        if (paletteDao.findByWorkId(work.id) != null) {
            return Completable.error(
                DomainException(
                    DomainExceptionType.Unknown(
                        resourceService.getString(R.string.palette_finished_to_download, work.title)
                    )
                )
            )
        }

        // The token value is not passed to getData. It only has to succeed before the download
        // starts.
        return auth.getToken().flatMap {
            api.getData(work.imageUrl)
        }.flatMapCompletable { response ->
            paletteDao.insertAll(
                Palette(
                    id = null,
                    paletteId = null,
                    workId = work.id,
                    userId = work.user.id,
                    userName = work.user.name,
                    title = work.title,
                    text = "",
                    image = response.byteStream().readBytes(),
                    colors = work.sortedColors,
                    isDownloaded = true,
                    createdAt = Date(work.createdAt * 1000L),
                    lastUsedAt = Calendar.getInstance().time
                )
            )
            // insertAll has already run synchronously on the scheduler thread. createdAt was
            // converted from seconds to milliseconds, e.g. 1700000000 becomes 1700000000000. An
            // exception from reading the stream or from the insert becomes this Completable's
            // error.
            Completable.complete()
        }.convertDomainException().subscribeOn(scheduler)
    }
}
