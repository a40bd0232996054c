/*
 * Holds one layer's stored state, with pixels kept either as encoded image bytes or as a pixelData
 * string. createImage prefers the bytes and falls back to pixelData only when image is null.
 */
package net.garvalor.norlalia.service.localdata

import android.graphics.Bitmap
import imaging.BitmapDecoder
import net.garvalor.norlalia.common.model.application.DPColorMap
import net.garvalor.norlalia.common.model.application.DPDrawSize
import net.garvalor.norlalia.common.model.application.DrawDeletable
import net.garvalor.norlalia.common.model.application.DrawInsertable
import rendering.ColorMapImages

class CanvasLayer(
    var id: Int = 0,
    val canvasId: Int,
    var layerIndex: Int,
    var pixelData: String,
    var isVisible: Boolean,
    var isAlphaLock: Boolean,
    var transparency: Float,
    var image: ByteArray?,
) : DrawDeletable, DrawInsertable {

    fun createImage(width: Int, height: Int): Bitmap {
        return if (image != null) {
            BitmapDecoder.decode(image!!)
        } else {
            // Width and height are used only on this path; decoded image bytes keep their own
            // size.
            val colorMap = DPColorMap.create(pixelData, DPDrawSize(width, height))
            BitmapDecoder.decode(ColorMapImages.toPngBytes(colorMap))
        }
    }
}
