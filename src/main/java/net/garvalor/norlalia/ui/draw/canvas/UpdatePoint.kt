/*
 * Pairs a point's previous position with its new position.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Point

data class UpdatePoint(val prePoint: Point, val newPoint: Point)
