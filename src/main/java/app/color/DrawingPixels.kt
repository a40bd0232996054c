/*
 * Pairs one colour value with a mutable set of Point2 positions.
 */
package app.color

data class DrawingPixels(
    val color: Int,
    val points: MutableSet<Point2>,
)
