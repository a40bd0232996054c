package net.garvalor.norlalia.ui.common.selectcanvasimage

import net.garvalor.norlalia.ui.draw.drawcommon.Draw

/**
 * Implemented by the host context to receive the chosen canvas.
 */
interface SelectCanvasImageBottomSheetDialogFragmentListener {
    fun onSelectCanvas(draw: Draw)
}
