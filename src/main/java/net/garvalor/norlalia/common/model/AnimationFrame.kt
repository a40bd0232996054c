/*
 * Holds one animation frame's index, display seconds, override flag and cells.
 */
package net.garvalor.norlalia.common.model

data class AnimationFrame(
    val frameIndex: Int,
    val seconds: Float,
    val isOverrideFrameSeconds: Boolean,
    val cells: List<AnimationCell> = listOf(),
)
