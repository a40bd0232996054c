package app.data2

import disposables.Disposable
import functions.Function
import http.ResponseBody
import net.garvalor.norlalia.common.model.api.palette.NorlaliaPalette
import net.garvalor.norlalia.service.localdata.Palette
import observers.BlockingObserver
import streams.ByteStreams
import util.ExceptionHelper
import java.io.IOException
import java.util.Calendar
import java.util.Date

class PaletteResponseMapper(
        val factory: PaletteSyncFactoryImpl) : Function<Triple<*, *, *>, List<Palette>> {

    @Throws(IOException::class)
    override fun apply(triple: Triple<*, *, *>): List<Palette> {
        @Suppress("UNCHECKED_CAST")
        val palettes = sh.t_2.w0(triple.third as Iterable<*>) as Iterable<NorlaliaPalette>
        val factory = this.factory
        return palettes.map { palette ->
            val time = Calendar.getInstance().time
            val id = palette.id
            val userId = palette.user.id
            val userName = palette.user.name
            val title = palette.title
            val text = palette.text
            val imageSingle = factory.apiClient.download(palette.imageUrl)
            // Waits for the image download to finish on the current thread
            val observer = BlockingObserver<Any>()
            imageSingle.subscribe(observer)
            // The thread waits only while count is nonzero; otherwise the result is already there.
            if (observer.count != 0L) {
                try {
                    observer.await()
                } catch (e: InterruptedException) {
                    // An interrupt cancels and disposes the download before rethrowing, so the
                    // download does not keep running.
                    observer.cancelled = true
                    val upstream: Disposable? = observer.upstream
                    upstream?.dispose()
                    throw ExceptionHelper.wrapOrThrow(e)
                }
            }
            val error = observer.error
            if (error != null) {
                // One failed image download fails the whole mapping, and no palette in the batch
                // is returned.
                throw ExceptionHelper.wrapOrThrow(error)
            }
            val image = ByteStreams.toByteArray((observer.value as ResponseBody).source().inputStream())
            val colors = palette.colors
            // The API value is in seconds and Date takes milliseconds, so for example 1700 becomes
            // 1700000 ms.
            val createdAt = Date(palette.createdAt * 1000L)
            Palette(null, id, null, userId, userName, title, text, image, colors, true, createdAt, time)
        }
    }
}
