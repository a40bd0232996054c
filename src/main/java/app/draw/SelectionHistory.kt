/*
 * Holds one snapshot of a selection as a set of pixel points.
 */
package app.draw

import app.color.PointPixel

data class SelectionHistory(
    val selectionContinuousPixels: Set<PointPixel>
)
