/*
 * Pairs a point's previous and new positions as one immutable value.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.graphics.Point

data class UpdatePoint(
        val prePoint: Point,
        val newPoint: Point
)
