package app.color

import android.graphics.Bitmap

data class DPCellImage(
    val frameIndex: Int,
    val layerIndex: Int,
    val image: Bitmap,
)
