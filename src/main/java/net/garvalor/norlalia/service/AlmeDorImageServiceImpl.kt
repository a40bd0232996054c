/*
 * Loads a stored canvas by id, renders its thumbnail, and cuts a full-width horizontal strip from
 * it on the given scheduler. The strip is emitted as a Single, and errors pass through
 * convertDomainException.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import kotlin.math.ceil
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.convertDomainException

class AlmeDorImageServiceImpl(
    private val canvasDao: CanvasDao,
    private val scheduler: Scheduler,
) : AlmeDorImageService {

    override fun execute(drawId: Int, cropYPosition: Float): Single<Bitmap> {
        return Single.create<Bitmap> { emitter ->
            val thumbnailImage = canvasDao.findById(drawId).createThumbnailImage()

            // The strip starts at height times cropYPosition and is a third of the width tall,
            // rounded up; a 300 by 300 thumbnail with 0.5 gives rows 150 to 249, so cropYPosition
            // must leave that much room.
            val bitmap = Bitmap.createBitmap(
                thumbnailImage,
                0,
                (thumbnailImage.height * cropYPosition).toInt(),
                thumbnailImage.width,
                ceil((thumbnailImage.width / 3f).toDouble()).toInt(),
            )
            emitter.onSuccess(bitmap)
        }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
