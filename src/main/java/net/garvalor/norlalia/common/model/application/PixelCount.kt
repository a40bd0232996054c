package net.garvalor.norlalia.common.model.application

/**
 * Like NorlaliaWorkPixelCount, but the color is a plain Int.
 */
data class PixelCount(
    val color: Int,
    val count: Int
)
