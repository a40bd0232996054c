package app.color

/**
 * Both coordinates default to 0, so DPPoint() is the origin.
 */
data class DPPoint(
    val x: Int = 0,
    val y: Int = 0,
)
