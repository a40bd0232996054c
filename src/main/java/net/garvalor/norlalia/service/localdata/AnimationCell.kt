/*
 * Holds one animation cell, addressed by frame and layer index, with its image bytes; a cell can
 * be decoded to a bitmap, reduced to its position, or copied into another animation.
 */
package net.garvalor.norlalia.service.localdata

import android.graphics.Bitmap
import imaging.BitmapDecoder
import net.garvalor.norlalia.common.model.application.DrawDeletable
import net.garvalor.norlalia.common.model.application.DrawInsertable
import net.garvalor.norlalia.common.model.application.DrawUpdateCell

class AnimationCell(
        var id: Int = 0,
        val animationId: Int,
        var frameIndex: Int,
        var layerIndex: Int,
        var width: Int,
        var height: Int,
        var pixelData: String,
        var image: ByteArray
) : DrawDeletable, DrawInsertable {

    /**
     * The copy gets id 0, the given animationId, an empty pixelData and its own copy of the image
     * array, so changing one cell's bytes leaves the other's intact.
     */
    fun copy(animationId: Int): AnimationCell {
        return AnimationCell(
                id = 0,
                animationId = animationId,
                frameIndex = frameIndex,
                layerIndex = layerIndex,
                width = width,
                height = height,
                pixelData = "",
                image = image.copyOf()
        )
    }

    fun getBitmap(): Bitmap {
        return BitmapDecoder.decode(image)
    }

    fun toUpdateCell(): DrawUpdateCell {
        return DrawUpdateCell(
                frameIndex = frameIndex,
                layerIndex = layerIndex
        )
    }

}
