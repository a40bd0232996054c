package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import app.color.DrawArea
import net.garvalor.norlalia.common.model.application.DPDrawSize

/**
 * Crops the draw area out of a bitmap that is scaled up from the draw size.
 */
class CropBitmapMapper {
    suspend operator fun invoke(bitmap: Bitmap?, drawSize: DPDrawSize, drawArea: DrawArea): Bitmap? {
        bitmap ?: return null
        // Integer division: a 640-wide bitmap over a 32-wide drawing gives 20. A bitmap narrower
        // than the drawing gives 0.
        val sizeMagnification = bitmap.width / drawSize.width
        return Bitmap.createBitmap(
            bitmap,
            drawArea.leftTop.x * sizeMagnification,
            drawArea.leftTop.y * sizeMagnification,
            drawArea.size.width * sizeMagnification,
            drawArea.size.height * sizeMagnification,
            null,
            false
        )
    }
}
