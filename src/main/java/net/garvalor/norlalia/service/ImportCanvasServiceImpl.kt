/*
 * Builds a local drawing from up to three remote layer images. execute checks connectivity, then
 * downloads and decodes the images in parallel. createDraw then stores a Canvas row and one
 * CanvasLayer for each layer index 0 to 2, and returns the stored canvas as a Draw. The first
 * image sets the canvas size, and missing layers become fully transparent. The returned Single
 * subscribes on the injected scheduler, and its errors pass through convertDomainException.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.database.CanvasDao
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.CanvasLayer
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.ColorCode
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import java.util.Calendar

class ImportCanvasServiceImpl(
    private val api: NorlaliaApi,
    private val network: Network,
    private val canvasDao: CanvasDao,
    private val resourceService: AndroidResourceService,
    private val scheduler: Scheduler,
) : ImportDrawService {

    /**
     * Holds a Bitmap that may be null, since an RxJava Single cannot emit null; an absent URL and
     * an undecodable stream both give a Result with no image.
     */
    data class Result(val image: Bitmap? = null)

    override fun execute(
        title: String,
        imageUrls: List<String>,
        colorCodes: List<ColorCode>,
        tags: List<String>,
        activeLayerIndex: Int,
        backgroundColor: Int,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int,
    ): Single<Draw> {
        /**
         * When offline, this fails at once with a NetworkNotConnected error carrying a localized
         * message, and no request is made.
         */
        return if (!network.isNetworkConnected()) {
            val e = DomainException(
                DomainExceptionType.NetworkNotConnected(
                    resourceService.getString(R.string.error_network_connectivity)
                )
            )
            Single.error(e)
        } else {
            // Only the first three URLs are used; a missing index becomes an empty Result, so the
            // zip below always gets three sources.
            val layerImage1 = imageUrls.getOrNull(0)?.let { url ->
                api.getData(url).map { b -> Result(BitmapFactory.decodeStream(b.byteStream())) }
            } ?: Single.just(Result())

            val layerImage2 = imageUrls.getOrNull(1)?.let { url ->
                api.getData(url).map { b -> Result(BitmapFactory.decodeStream(b.byteStream())) }
            } ?: Single.just(Result())

            val layerImage3 = imageUrls.getOrNull(2)?.let { url ->
                api.getData(url).map { b -> Result(BitmapFactory.decodeStream(b.byteStream())) }
            } ?: Single.just(Result())

            // zip waits for all three downloads; if any of them fails, the whole import fails and
            // createDraw is never called.
            Single.zip(layerImage1, layerImage2, layerImage3) { i1, i2, i3 -> listOf(i1, i2, i3) }
                .map { results ->
                    createDraw(
                        title,
                        colorCodes,
                        tags,
                        backgroundColor,
                        activeLayerIndex,
                        userEventId,
                        tortaNorId,
                        odaiId,
                        results
                    )
                }
        }
            .convertDomainException()
            .subscribeOn(scheduler)
    }

    private fun createDraw(
        title: String,
        colorCodes: List<ColorCode>,
        tags: List<String>,
        backgroundColor: Int,
        activeLayerIndex: Int,
        userEventId: Int,
        tortaNorId: Int,
        odaiId: Int,
        results: List<Result?>
    ): Draw {
        // This list keeps three entries, one per layer, with null where no image was obtained.
        val imageLayerParent = results.filterNotNull().map { i -> i.image }
        val draft = Canvas()
            .apply {
                this.title = title
                // Width and height come from the first layer, so the first URL must decode to a
                // bitmap or the non-null assertion throws.
                this.width = imageLayerParent.first()!!.width
                this.height = imageLayerParent.first()!!.height
                // Colors are stored as their values joined by commas, for example colors 5 and 7
                // give "5,7".
                this.colors = colorCodes.joinToString(",") { colorCode ->
                    colorCode.color.toString()
                }
                // Creation and update times share one instant; tagsJson stays unset when there are
                // no tags.
                val date = Calendar.getInstance().time
                this.createdAt = date
                this.updatedAt = date
                if (tags.isNotEmpty()) {
                    this.tagsJson = GsonBuilder().create().toJson(tags)
                }
                this.backgroundColor = backgroundColor
                this.activeLayerIndex = activeLayerIndex
                this.userEventId = userEventId
                this.tortaNorId = tortaNorId
                this.odaiId = odaiId
            }
        canvasDao.insertAllCanvas(draft)
        // The saved canvas is read back as the last row to get the _id that its layers reference.
        val tempCanvas = canvasDao.findAtLast()!!.canvas
        // Indexes 0 to 2 always give exactly three layers, each paired with its bitmap or with
        // null.
        for ((index, layerBitmap) in (0..2).map { layerBitmap ->
            imageLayerParent.getOrNull(
                layerBitmap
            )
        }
            .withIndex()) {
            val bitmapPixelString = if (layerBitmap != null) {
                // The outer array is indexed by x and the inner one by y, so the string lists
                // pixels column by column: a 2x2 bitmap yields (0,0), (0,1), (1,0), (1,1).
                val pixels = Array(layerBitmap.width) { row ->
                    IntArray(
                        layerBitmap.height
                    ) { col -> layerBitmap.getPixel(row, col) }
                }
                for (i in 0 until layerBitmap.width) {
                    for (j in 0 until layerBitmap.height) {
                        pixels[i][j] =
                            Color.argb(
                                Color.alpha(pixels[i][j]),
                                Color.red(pixels[i][j]),
                                Color.green(pixels[i][j]),
                                Color.blue(pixels[i][j])
                            )
                    }
                }
                pixels.joinToString(",") { r -> r.joinToString(",") }
            } else {
                // Missing layers are filled with transparent pixels of the first image's size
                IntArray(
                    (imageLayerParent.first()!!.width * imageLayerParent.first()!!.height)
                ) { 0 }.joinToString(",")
            }
            // Each layer is saved visible and unlocked, with its loop position as the layer index.
            canvasDao.insertAllCanvasLayers(
                CanvasLayer(
                    0,
                    tempCanvas._id!!,
                    index,
                    bitmapPixelString,
                    isVisible = true,
                    isAlphaLock = false
                )
            )
        }
        // The canvas is read again after all its layers are written, and that result is what is
        // converted to Draw.
        return Draw.convert(canvasDao.findAtLast()!!.canvas)
    }
}
