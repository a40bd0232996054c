package app.color

data class DPMovementPoint(
    val diffX: Int,
    val diffY: Int,
)
