/*
 * Bundles two colors, a size, positioned pixels and a target point.
 */
package net.garvalor.norlalia.common.model.application

data class DropperInfo(
    val currentColor: Int,
    val pickColor: Int,
    val size: Int,
    val pixels: Set<DPPointPixel>,
    val targetPixelPoint: DPPoint
)
