/*
 * Holds one frame as its ordered list of layers.
 */
package app.color

import net.garvalor.norlalia.common.model.application.DPLayer

data class Frame(
    val layers: List<DPLayer>,
)
