/*
 * Mutable record of a drawing's stored fields, with two computed properties on top. One rebuilds a
 * palette from the colors string and the other decodes the image bytes, both again on every read,
 * so callers that need them often should keep the result.
 */
package net.garvalor.norlalia.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.Date
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette

class Canvas(
    var _id: Int? = null,
    var title: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var pixelData: String? = null,
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var colors: String? = null,
    var tagsJson: String? = null,
    var historyCount: Int = 0,
    var backgroundColor: Int = 0,
    var activeLayerIndex: Int = 0,
    var image: ByteArray? = null,
    var needsUpdateImage: Boolean = true,
    var userEventId: Int = 0,
    var tortaNorId: Int = 0,
    var odaiId: Int = 0,
) {
    val colorPalette: ColorPalette
        get() {
            // Throws NullPointerException when colors is null, so colors must be set before this
            // is read.
            return ColorPalette.create(colors!!)
        }

    val bitmap: Bitmap?
        get() = image?.let {
            // Null when image is null or its bytes can't be decoded.
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
}
