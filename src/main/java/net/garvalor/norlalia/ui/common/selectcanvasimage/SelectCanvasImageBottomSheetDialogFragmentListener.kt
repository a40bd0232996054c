package net.garvalor.norlalia.ui.common.selectcanvasimage

import android.graphics.Bitmap
import net.garvalor.norlalia.model.Canvas

/**
 * Implemented by the host context to receive the chosen canvas and image.
 */
interface SelectCanvasImageBottomSheetDialogFragmentListener {
    fun onSelectCanvas(canvas: Canvas, image: Bitmap)
}
