package app.color

data class DPPointPixel(
    val color: Int,
    val point: DPPoint,
)
