/*
 * Wraps a Rectangle as a list item whose view type defaults to CANVAS_SIZE, so the adapter builds
 * a canvas-size holder for it.
 */
package net.garvalor.norlalia.ui.draw.create

import net.garvalor.norlalia.model.Rectangle
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.AdapterItemViewType

data class CanvasSizeViewModel(
    val rectangle: Rectangle,
    override val viewType: AdapterItemViewType = AdapterItemViewType.CANVAS_SIZE,
) : AdapterItemViewModel {

    /**
     * Width and height are read from rectangle on every access.
     */
    val size get() = Pair(rectangle.width, rectangle.height)
}
