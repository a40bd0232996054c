package app.color

sealed class InputEvent {
    data class Down(val downPoint: DPPoint) : InputEvent()
    /**
     * Carries both endpoints, so a segment can be drawn without the previous event.
     */
    data class Move(val fromPoint: DPPoint, val toPoint: DPPoint) : InputEvent()
    data class Up(val upPoint: DPPoint) : InputEvent()
}
