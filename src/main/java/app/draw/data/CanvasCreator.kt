package app.draw.data

import android.graphics.Bitmap
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function3
import net.garvalor.norlalia.common.model.api.palette.NorlaliaColorCode
import app.api.NorlaliaApi
import net.garvalor.norlalia.service.api.toResult
import net.garvalor.norlalia.service.localdata.CanvasDao

/**
 * Builds a canvas from up to three downloaded images.
 */
class CanvasCreator(
    val imageApi: NorlaliaApi,
    val canvasDao: CanvasDao,
    val scheduler: Scheduler,
) : OfficialDrawCreator {
    /**
     * Only the first three URLs are used. A missing URL becomes an empty Result, so zip always has
     * three sources, and a failed download fails the whole zip.
     */
    override fun create(
        title: String,
        imageUrls: List<String>,
        colorCodes: List<NorlaliaColorCode>,
        tags: List<String>,
        paletteColumns: Int,
        paletteRows: Int,
        zoomLevel: Int,
        sampleRate: Int,
        layerOrder: Int
    ) = Single.zip(
        imageUrls.getOrNull(0)?.run {
            // The third URL is decoded by DecodedBitmapMapper instead.
            imageApi.downloadImage(this).map(Url0BitmapMapper)
        } ?: Single.just(Result()),
        imageUrls.getOrNull(1)?.run {
            imageApi.downloadImage(this).map(Url1BitmapMapper)
        } ?: Single.just(Result()),
        imageUrls.getOrNull(2)?.run {
            imageApi.downloadImage(this).map(DecodedBitmapMapper)
        } ?: Single.just(Result()),
        Function3<Result, Result, Result, Triple<Result, Result, Result>> { first, second, third ->
            Triple(first, second, third)
        },
    ).map(
        CanvasSaver(
            owner = this@CanvasCreator,
            title = title,
            colorCodes = colorCodes,
            tags = tags,
            paletteRows = paletteRows,
            paletteColumns = paletteColumns,
            zoomLevel = zoomLevel,
            sampleRate = sampleRate,
            layerOrder = layerOrder
        )
    ).toResult().subscribeOn(scheduler)

    /**
     * image is null when no URL was given or the body could not be decoded.
     */
    data class Result(
        val image: Bitmap? = null,
    )
}
