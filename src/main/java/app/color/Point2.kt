package app.color

/**
 * Both coordinates default to 0, so Point2() is the origin.
 */
data class Point2(
    val x: Int = 0,
    val y: Int = 0,
)
