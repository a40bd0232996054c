/*
 * Builds a canvas from up to three image URLs. Each URL that is present is fetched through
 * imageApi and decoded to a Result. The three results are zipped by BitmapListCombiner, and
 * CanvasSaver stores them with the other inputs. A missing URL yields an empty Result, and any URL
 * past the third is ignored.
 */
package app.draw.data

import android.graphics.Bitmap
import io.reactivex.Scheduler
import io.reactivex.Single
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import app.api.NorlaliaApi
import app.api.toResult
import net.garvalor.norlalia.service.localdata.CanvasDao

class CanvasCreator(
    val imageApi: NorlaliaApi,
    val canvasDao: CanvasDao,
    val scheduler: Scheduler,
) : OfficialDrawCreator {
    override fun create(
        title: String,
        imageUrls: List<String>,
        colorCodes: List<NorlaliaColorCode>,
        tags: List<String>,
        activeLayerIndex: Int,
        backgroundColor: Int,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int
    ) = Single.zip(
        imageUrls.getOrNull(0)?.run {
            // The third URL is decoded by BitmapDecoder instead.
            Single.fromCallable { Url0BitmapMapper.apply(imageApi.getRawUrl(this).blockingGet()) }
        } ?: Single.just(Result()),
        imageUrls.getOrNull(1)?.run {
            // blockingGet inside fromCallable waits for the download on the thread chosen by
            // subscribeOn, not on the caller's thread.
            Single.fromCallable { Url1BitmapMapper.apply(imageApi.getRawUrl(this).blockingGet()) }
        } ?: Single.just(Result()),
        imageUrls.getOrNull(2)?.run {
            Single.fromCallable { BitmapDecoder.apply(imageApi.getRawUrl(this).blockingGet()) }
        } ?: Single.just(Result()),
        BitmapListCombiner,
    ).map(
        CanvasSaver(this, title, colorCodes, tags, backgroundColor, activeLayerIndex, userEventId, tortaNorId, odaiId)
    ).toResult().subscribeOn(scheduler)

    /**
     * A null image marks an empty slot, either from a missing URL or from a stream that
     * BitmapFactory could not decode.
     */
    data class Result(
        val image: Bitmap? = null,
    )
}
