/*
 * Holds a movement as integer x and y differences.
 */
package app.color

data class MovementPoint(
    val diffX: Int,
    val diffY: Int,
)
