/*
 * Mutable layer record tied to its canvas by canvasId, passable wherever DrawDeletable or
 * DrawInsertable is expected.
 */
package net.garvalor.norlalia.model

import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.draw.drawcommon.DrawDeletable
import net.garvalor.norlalia.ui.draw.drawcommon.DrawInsertable

class CanvasLayer(
    var id: Int = 0,
    val canvasId: Int,
    var layerIndex: Int,
    var pixelData: String,
    var isVisible: Boolean,
    var isAlphaLock: Boolean,
) : DrawDeletable, DrawInsertable {
    /**
     * Width and height come from the caller, since the layer stores no dimensions of its own.
     */
    fun createColorMap(width: Int, height: Int): ColorMap {
        return ColorMap.create(pixelData, width, height)
    }
}
