/*
 * Pairs an area's top-left point with its draw size.
 */
package app.color

import net.garvalor.norlalia.common.model.application.DPDrawSize

data class DrawArea(
    val leftTop: Point2,
    val size: DPDrawSize,
)
