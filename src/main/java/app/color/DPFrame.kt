package app.color

import net.garvalor.norlalia.common.model.application.DPLayer

data class DPFrame(
    val layers: List<DPLayer>,
)
