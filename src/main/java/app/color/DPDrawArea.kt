package app.color

import net.garvalor.norlalia.common.model.application.DPDrawSize

data class DPDrawArea(
    val leftTop: DPPoint,
    val size: DPDrawSize,
)
