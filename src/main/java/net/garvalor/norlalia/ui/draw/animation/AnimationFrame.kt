/*
 * Pairs a frame index with that frame's cells, empty by default.
 */
package net.garvalor.norlalia.ui.draw.animation

data class AnimationFrame(val frameIndex: Int, val cells: List<AnimationCell> = emptyList())
