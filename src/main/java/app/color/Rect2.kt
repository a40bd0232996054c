/*
 * An integer rectangle, all zeros by default, whose isNotEmpty needs positive width and height.
 */
package app.color

data class Rect2(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
) {
    fun isNotEmpty() = right - left > 0 && bottom - top > 0
}
