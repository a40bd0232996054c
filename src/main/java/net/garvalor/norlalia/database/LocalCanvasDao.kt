/*
 * Adapts the editor's canvas model to the service.localdata rows. Reads go through toModel, which
 * decodes each layer's PNG into the pixelData string. Layer writes go through toLocal, which
 * encodes pixelData back to PNG at the size of the stored canvas, so a layer can only be written
 * once its canvas row exists. Canvas updates load the stored row to carry over the background
 * image fields.
 */
package net.garvalor.norlalia.database

import imaging.BitmapDecoder
import java.util.Date
import net.garvalor.norlalia.common.model.application.DPColorMap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.model.Canvas
import net.garvalor.norlalia.model.CanvasAndLayers
import net.garvalor.norlalia.model.CanvasLayer
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import rendering.ColorMapImages
import net.garvalor.norlalia.service.localdata.CanvasAndLayers as LocalCanvasAndLayers
import net.garvalor.norlalia.service.localdata.CanvasDao as LocalDao
import net.garvalor.norlalia.service.localdata.CanvasLayer as LocalLayer

/**
 * The editor's CanvasDao on the app's one database (service.localdata.IDatabase, same Canvases and
 * CanvasLayers tables). Rows there keep a layer as PNG bytes; the editor's model keeps pixelData, so
 * layers are turned from one form into the other on each read and write. Columns the editor's model
 * lacks (layer transparency, background image) keep their stored values.
 */
class LocalCanvasDao(private val dao: LocalDao) : CanvasDao {

    /**
     * A null result from the database becomes an empty list.
     */
    override fun findAll(limit: Int): List<CanvasAndLayers> = dao.findAll(limit).orEmpty().map(::toModel)

    override fun findAll(updatedAt: Date, limit: Int): List<CanvasAndLayers> =
        dao.findAll(updatedAt, limit).orEmpty().map(::toModel)

    override fun findAllExcludeJoinedUserEvent(updatedAt: Date, limit: Int): List<CanvasAndLayers> =
        dao.findAllExcludeJoinedUserEvent(updatedAt, limit).orEmpty().map(::toModel)

    override fun count(): Int = dao.count()

    /**
     * Both throw NullPointerException when no row matches.
     */
    override fun findById(canvasId: Int): CanvasAndLayers = toModel(dao.findById(canvasId)!!)

    override fun findAtLast(): CanvasAndLayers = toModel(dao.findAtLast()!!)

    /**
     * toInt keeps only the low 32 bits, so an id outside the Int range becomes a different Int.
     */
    override fun deleteById(canvasId: Long) = dao.deleteById(canvasId.toInt())

    override fun insertAllCanvas(vararg canvases: Canvas) =
        dao.insertAllCanvas(*canvases.map { toLocal(it, null) }.toTypedArray())

    /**
     * Needs a non-null _id. If the stored row is missing, the background fields fall back to no
     * image, visible and transparency 0, the same as for inserts.
     */
    override fun updateAllCanvas(vararg canvases: Canvas) =
        dao.updateAllCanvas(*canvases.map { toLocal(it, dao.findById(it._id!!)?.canvas) }.toTypedArray())

    /**
     * Each layer loads its whole canvas to get the size and stored transparency, and throws when
     * the canvas row is absent.
     */
    override fun insertAllCanvasLayers(vararg canvasLayers: CanvasLayer) =
        dao.insertAllCanvasLayers(*canvasLayers.map { toLocal(it, dao.findById(it.canvasId)!!) }.toTypedArray())

    override fun updateAllCanvasLayers(vararg canvasLayers: CanvasLayer) =
        dao.updateAllCanvasLayers(*canvasLayers.map { toLocal(it, dao.findById(it.canvasId)!!) }.toTypedArray())

    override fun findAtLastLayer(): CanvasLayer {
        val layer = dao.findAtLastLayer()!!
        // Going through toModel gives the layer decoded pixelData; first throws if the canvas no
        // longer lists that layer.
        return toModel(dao.findById(layer.canvasId)!!).layers.first { it.id == layer.id }
    }

    override fun deleteLayerById(layerId: Int) = dao.deleteLayerById(layerId)

    private fun toModel(row: LocalCanvasAndLayers): CanvasAndLayers {
        val c = row.canvas
        val canvas = Canvas(
            c._id, c.title, c.width, c.height, c.pixelData, c.createdAt, c.updatedAt, c.colors, c.tagsJson,
            c.historyCount, c.backgroundColor, c.activeLayerIndex, c.image, c.needsUpdateImage,
            c.userEventId, c.tortaNorId, c.odaiId,
        )
        val layers = row.layers.map {
            CanvasLayer(it.id, it.canvasId, it.layerIndex, pixelData(it, c.width, c.height), it.isVisible, it.isAlphaLock)
        }
        return CanvasAndLayers(canvas, layers.toMutableList())
    }

    /**
     * Uses the PNG when present, otherwise the stored pixelData string. Only the overlap is
     * copied: a 40x20 image on a 32x32 canvas fills x 0 to 31 and y 0 to 19, and the rest of the
     * map keeps what ColorMap.create gave it.
     */
    private fun pixelData(layer: LocalLayer, width: Int, height: Int): String {
        val image = layer.image ?: return layer.pixelData
        val bitmap = BitmapDecoder.decode(image)
        val colorMap = ColorMap.create(width, height)
        for (x in 0 until minOf(width, bitmap.width)) {
            for (y in 0 until minOf(height, bitmap.height)) colorMap.setColor(x, y, bitmap.getPixel(x, y))
        }
        return colorMap.createStringPixelData()
    }

    private fun toLocal(c: Canvas, stored: net.garvalor.norlalia.service.localdata.Canvas?) =
        net.garvalor.norlalia.service.localdata.Canvas(
            c._id, c.title, c.width, c.height, c.pixelData, c.createdAt, c.updatedAt, c.colors, c.tagsJson,
            c.historyCount, c.backgroundColor, c.activeLayerIndex, c.image, c.needsUpdateImage,
            c.userEventId, c.tortaNorId, c.odaiId,
            stored?.backgroundImageData, stored?.backgroundImageIsVisible ?: true, stored?.backgroundImageTransparency ?: 0F,
        )

    private fun toLocal(layer: CanvasLayer, stored: LocalCanvasAndLayers): LocalLayer {
        val size = DPDrawSize(stored.canvas.width, stored.canvas.height)
        val image = ColorMapImages.toPngBytes(DPColorMap.create(layer.pixelData, size))
        val transparency = stored.layers.firstOrNull { it.id == layer.id }?.transparency ?: 0F
        // pixelData is written empty because reads rebuild it from image whenever image is
        // non-null.
        return LocalLayer(layer.id, layer.canvasId, layer.layerIndex, "", layer.isVisible, layer.isAlphaLock, transparency, image)
    }
}
