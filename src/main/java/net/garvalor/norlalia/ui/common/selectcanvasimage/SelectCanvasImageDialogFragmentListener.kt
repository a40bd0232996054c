/*
 * Receives the drawing a user picks, along with the dialog's tag.
 */
package net.garvalor.norlalia.ui.common.selectcanvasimage

import net.garvalor.norlalia.ui.draw.drawcommon.Draw

internal interface SelectCanvasImageDialogFragmentListener {
    fun onSelectCanvas(draw: Draw, tag: String?)
}
