/*
 * Groups one frame's index, duration, override flag and cells, which default to empty.
 */
package net.garvalor.norlalia.service.localdata

data class AnimationFrame(
        val frameIndex: Int,
        val seconds: Float,
        val isOverrideFrameSeconds: Boolean,
        val cells: List<AnimationCell> = listOf()
)
