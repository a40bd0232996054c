/*
 * Duplicates a stored canvas and its layers as a new canvas row and reports only completion.
 * create hands the work to the static copyCanvas inside Completable.create. copyCanvas reads the
 * origin through the factory's canvasDao, inserts the copied canvas, then inserts each layer
 * against the id of the row that findAtLast returns.
 */
package app.data2

import android.content.Context
import imaging.BitmapDecoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import net.garvalor.norlalia.R
import net.garvalor.norlalia.service.localdata.Canvas
import net.garvalor.norlalia.service.localdata.CanvasAndLayers
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.CanvasLayer
import io.reactivex.rxjava3.core.Scheduler
import account.Clock
import java.util.Date

class CanvasDuplicateFactoryImpl(
        val context: Context,
        val canvasDao: CanvasDao,
        val clock: Clock,
        val scheduler: Scheduler) : CanvasDuplicateFactory {

    /**
     * The copy runs inside a Completable subscribed on scheduler, so the DAO work stays off the
     * caller's thread.
     */
    override fun create(id: Int): Completable {
        // this is passed in so that copyCanvas takes the DAO, context and clock from this
        // instance.
        return Completable.create { emitter -> copyCanvas(this, id, emitter) }.subscribeOn(this.scheduler)
    }

    /**
     * copyCanvas is static and receives the factory explicitly rather than reading it from an
     * enclosing instance.
     */
    companion object {
        @JvmStatic
        fun copyCanvas(factory: CanvasDuplicateFactoryImpl, id: Int, emitter: CompletableEmitter) {
            val dao: CanvasDao = factory.canvasDao
            // An unknown id makes the !! throw before anything is inserted.
            val originCanvasData: CanvasAndLayers = dao.findById(id)!!
            val copyCanvas = Canvas()
            // The origin title fills the copy_file_name format string, and the spread array passes
            // it as the single vararg.
            val name: String = java.lang.String.format(factory.context.getString(R.string.copy_file_name), *arrayOf<Any?>(originCanvasData.canvas.title))
            copyCanvas.title = name
            copyCanvas.width = originCanvasData.canvas.width
            copyCanvas.height = originCanvasData.canvas.height
            copyCanvas.colors = originCanvasData.canvas.colors
            // A single now value is used for both createdAt and updatedAt, so the two timestamps
            // are exactly equal.
            val now: Date = factory.clock.now()
            copyCanvas.createdAt = now
            copyCanvas.updatedAt = now
            copyCanvas.tagsJson = originCanvasData.canvas.tagsJson
            copyCanvas.backgroundColor = originCanvasData.canvas.backgroundColor
            copyCanvas.activeLayerIndex = originCanvasData.canvas.activeLayerIndex
            val image: ByteArray? = originCanvasData.canvas.image
            // clone gives the copy a separate byte array from the origin's, and a null image stays
            // null.
            copyCanvas.image = image?.clone()
            copyCanvas.userEventId = originCanvasData.canvas.userEventId
            copyCanvas.tortaNorId = originCanvasData.canvas.tortaNorId
            copyCanvas.odaiId = originCanvasData.canvas.odaiId
            dao.insertAllCanvas(copyCanvas)
            // The row from findAtLast is taken as the canvas just inserted, and its _id keys every
            // copied layer. A null _id makes the !! throw.
            val originCanvasDataLast: CanvasAndLayers = dao.findAtLast()!!
            val copyCanvasDataLast: Canvas = originCanvasDataLast.canvas
            for (originLayer: CanvasLayer in originCanvasData.layers) {
                // A layer with stored bytes gets a clone of them. A layer without bytes is
                // rendered with createImage at the copy's width and height and then encoded.
                val copyLayer: CanvasLayer = CanvasLayer(
                        0,
                        copyCanvasDataLast._id!!,
                        originLayer.layerIndex,
                        "",
                        originLayer.isVisible,
                        originLayer.isAlphaLock,
                        originLayer.transparency,
                        if (originLayer.image !== null) originLayer.image!!.clone() else BitmapDecoder.toByteArray(originLayer.createImage(copyCanvasDataLast.width, copyCanvasDataLast.height))
                )
                dao.insertAllCanvasLayers(copyLayer)
            }
            // Completion is signalled only after every layer has been inserted.
            emitter.onComplete()
        }
    }
}
