/*
 * Loads a canvas with its layers by id, renders its active frame to a bitmap and writes that
 * bitmap to a file, all on the given scheduler.
 */
package app.draw.data

import android.content.Context
import net.garvalor.norlalia.service.FileGeneratorServiceImpl
import app.api.toDomainException
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.service.localdata.CanvasDao
import java.io.File

class CanvasImageSource(
    private val context: Context,
    private val canvasDao: CanvasDao,
    private val scheduler: Scheduler
) : DrawImageSource {
    override fun loadImage(drawId: Int): Single<File> {
        val result = Single.create<File> { emitter ->
            val canvasAndLayers = canvasDao.findById(drawId)!!
            val bitmap = canvasAndLayers.createActiveFrameImage()
            emitter.onSuccess(FileGeneratorServiceImpl(context).getFile(bitmap)!!)
        }
        // A missing canvas or a null file from the generator throws inside create and reaches the
        // caller as a domain exception.
        return result.onErrorResumeNext { e: Throwable -> Single.error(e.toDomainException()) }.subscribeOn(scheduler)
    }
}
