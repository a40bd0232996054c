/*
 * Holds the image of one cell, addressed by frame and layer index.
 */
package app.color

import android.graphics.Bitmap

data class CellImage(
    val frameIndex: Int,
    val layerIndex: Int,
    val image: Bitmap,
)
