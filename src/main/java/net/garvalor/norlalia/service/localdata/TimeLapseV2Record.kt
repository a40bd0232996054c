/*
 * One encoded time-lapse frame stored for a canvas, with its width, height and creation time.
 */
package net.garvalor.norlalia.service.localdata

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.util.Date

data class TimeLapseV2Record(
    val id: Int? = null,
    val canvasId: Int,
    val image: ByteArray,
    val width: Int,
    val height: Int,
    val createdAt: Date
) {
    /**
     * BitmapFactory returns null when the bytes cannot be decoded.
     */
    fun createImage(): Bitmap? {
        return BitmapFactory.decodeByteArray(image, 0, image.size)
    }
}
