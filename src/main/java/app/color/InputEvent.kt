/*
 * Touch-style input as a press point, a drag segment, or a release.
 */
package app.color

sealed class InputEvent {
    data class Down(val downPoint: Point2) : InputEvent()
    data class Move(val fromPoint: Point2, val toPoint: Point2) : InputEvent()
    data class Up(val upPoint: Point2) : InputEvent()
}
