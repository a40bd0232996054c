/*
 * Stores one layer of one frame as a pixel data string plus encoded image bytes, which bitmap
 * decodes again on every read.
 */
package net.garvalor.norlalia.ui.draw.animation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import net.garvalor.norlalia.ui.draw.drawcommon.DrawDeletable
import net.garvalor.norlalia.ui.draw.drawcommon.DrawInsertable

class AnimationCell(
    var id: Int = 0,
    val animationId: Int,
    var frameIndex: Int,
    val layerIndex: Int,
    val width: Int,
    val height: Int,
    var pixelData: String,
    var image: ByteArray
) : DrawDeletable, DrawInsertable {

    /**
     * The image array is copied, so the duplicate's bytes are independent. id 0 and the given
     * animationId attach the copy to another animation.
     */
    fun copy(animationId: Int) = AnimationCell(
        0,
        animationId,
        frameIndex,
        layerIndex,
        width,
        height,
        pixelData,
        image.copyOf()
    )

    val bitmap: Bitmap
        get() = BitmapFactory.decodeByteArray(image, 0, image.size)
}
