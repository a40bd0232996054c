/*
 * Pairs a color int with a point; equal when both match.
 */
package app.color

data class PointPixel(
    val color: Int,
    val point: Point2,
)
