/*
 * Saves a server palette into Room at most once per palette id. If a row with that id exists, it
 * fails at once. Otherwise it takes the auth token, counts the download on the server, fetches the
 * image bytes and inserts one row marked as downloaded. All of it is deferred until subscription
 * and runs on the injected scheduler, and every error comes out as a DomainException.
 */
package palette3

import app.api.NorlaliaApi
import app.api.toDomainException
import app.auth.AuthRepository
import app.settings.ResourceProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import net.garvalor.norlalia.service.localdata.Palette
import net.garvalor.norlalia.service.localdata.PaletteDao
import java.util.Date

/**
 * Counts the download on the server, fetches the palette image and stores the palette in Room.
 */
class PaletteDownloaderImpl(
    private val authRepository: AuthRepository,
    private val api: NorlaliaApi,
    private val paletteDao: PaletteDao,
    private val resources: ResourceProvider,
    private val scheduler: Scheduler,
) : PaletteDownloader {
    override fun execute(palette: NorlaliaPalette): Completable {
        // Because of defer, the duplicate check runs at subscribe time on the scheduler, not on
        // the thread that calls execute.
        return Completable.defer {
            // A palette that is already stored ends with a DomainException of type Unknown that
            // carries the localized message, and no request is sent to the server.
            if (paletteDao.countByPaletteId(palette.id) > 0) {
                Completable.error(
                    DomainException(DomainExceptionType.Unknown(Throwable(resources.getString(R.string.palette_already_downloaded))))
                )
            } else {
                // The order matters: the download count is raised before the image is fetched, so
                // a failed image fetch still leaves the count raised.
                authRepository.observeAuthState()
                    .flatMap { token -> api.incrementPaletteDownloadCount(token, palette.id) }
                    .flatMap { api.getRawUrl(palette.imageUrl) }
                    .flatMapCompletable { body ->
                        Completable.fromAction {
                            val now = Date()
                            // use reads the image body fully and then closes it. createdAt arrives
                            // in seconds and is multiplied by 1000 for Date, so 1,700,000,000
                            // becomes 1,700,000,000,000 ms.
                            paletteDao.insertAll(
                                Palette(
                                    id = null,
                                    paletteId = palette.id,
                                    workId = null,
                                    userId = palette.user.id,
                                    userName = palette.user.name,
                                    title = palette.title,
                                    text = palette.text,
                                    image = body.use { it.bytes() },
                                    colors = palette.colors,
                                    isDownloaded = true,
                                    createdAt = Date(palette.createdAt * 1000L),
                                    lastUsedAt = now
                                )
                            )
                        }
                    }
                    .onErrorResumeNext { e ->
                        Completable.error(if (e is DomainException) e else e.toDomainException())
                    }
            }
        }.subscribeOn(scheduler)
    }
}
