/*
 * Prepares a stored canvas before it is handed on. A canvas with neither layers nor legacy pixel
 * data is deleted, and the filter returns null. A canvas with only pixel data gets a background
 * colour and a first layer rendered from that data. After that, the composite image is rebuilt if
 * it is absent or flagged stale. The result is always reloaded from canvasDao, so callers see the
 * stored state.
 */
package app.draw.data

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import net.garvalor.norlalia.common.model.application.DPColorMap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.service.localdata.Canvas
import net.garvalor.norlalia.service.localdata.CanvasAndLayers
import net.garvalor.norlalia.service.localdata.CanvasDao
import net.garvalor.norlalia.service.localdata.CanvasLayer

class CanvasPreparer(val canvasDao: CanvasDao) : CanvasAndLayersFilter {
    override fun filter(canvas: CanvasAndLayers): CanvasAndLayers? {
        var c = canvas
        val id = c.canvas._id!!
        // With nothing to migrate or show, the row is removed and the filter drops it.
        if (c.layers.isEmpty() && c.canvas.pixelData == null) {
            canvasDao.deleteById(c.canvas._id!!)
            return null
        }

        if (c.layers.isEmpty()) {
            canvasDao.updateAllCanvas(c.canvas.apply {
                // The background is white only if the palette contains white; otherwise it is
                // transparent.
                backgroundColor =
                    if (DPPalette.create(colors!!).colors.contains(Color.WHITE)) Color.WHITE
                    else Color.TRANSPARENT
            })
            // Render the legacy pixel data into a PNG for the single initial layer
            val pixelData = c.canvas.pixelData!!
            val width = c.canvas.width
            val height = c.canvas.height
            val stream = ByteArrayOutputStream()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = android.graphics.Canvas(bitmap)
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = false
            val colorMap = DPColorMap.create(pixelData, DPDrawSize(width, height))
            for (x in 0 until width) {
                for (y in 0 until height) {
                    paint.color = colorMap.getColor(x, y)
                    // Colour 0 is fully transparent, which matches a new ARGB_8888 bitmap, so
                    // drawing it is skipped.
                    if (paint.color != 0) {
                        bitmapCanvas.drawPoint(x.toFloat(), y.toFloat(), paint)
                    }
                }
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            canvasDao.insertAllCanvasLayers(
                CanvasLayer(
                    canvasId = id,
                    layerIndex = 0,
                    pixelData = "",
                    isVisible = true,
                    isAlphaLock = false,
                    transparency = 0f,
                    image = stream.toByteArray()
                )
            )
            // The canvas is reloaded so that c.layers holds the new layer before the composite
            // image is built below.
            c = canvasDao.findById(id)!!
        }
        if (c.canvas.image == null || c.canvas.needsUpdateImage) {
            canvasDao.updateAllCanvas(
                c.canvas.apply {
                    image = c.createImageByteArray()
                    needsUpdateImage = false
                }
            )
        }
        return canvasDao.findById(id)
    }
}
