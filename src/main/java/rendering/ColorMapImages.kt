package rendering

import android.graphics.Bitmap
import imaging.BitmapDecoder
import net.garvalor.norlalia.common.model.application.DPColorMap

/**
 * Renders the pixel data of older canvases, one colour per pixel, into a PNG.
 */
object ColorMapImages {
    fun toPngBytes(colorMap: DPColorMap): ByteArray {
        val width = colorMap.size.width
        val height = colorMap.size.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, colorMap.getColor(x, y))
            }
        }
        return BitmapDecoder.toByteArray(bitmap)
    }
}
