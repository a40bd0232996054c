/*
 * Holds a selection's top-left point with its color map and border mask bitmaps.
 */
package app.color

import android.graphics.Bitmap
import android.graphics.Point

data class SelectionImage(
    val leftTopPoint: Point,
    val colorMapBitmap: Bitmap,
    val borderMaskBitmap: Bitmap,
)
