/*
 * Snapshots a set of selected pixels; create, the only way to build one, copies each pixel into a
 * new PointPixel inside a LinkedHashSet that keeps the input's order.
 */
package net.garvalor.norlalia.ui.draw.canvas

data class SelectionHistory private constructor(val selectionContinuousPixels: Set<PointPixel>) {

    companion object {
        fun create(selectionContinuousPixels: Set<PointPixel>): SelectionHistory =
            SelectionHistory(
                LinkedHashSet<PointPixel>().apply {
                    selectionContinuousPixels.forEach { pixel ->
                        add(PointPixel(pixel.color, pixel.x, pixel.y))
                    }
                }
            )
    }
}
