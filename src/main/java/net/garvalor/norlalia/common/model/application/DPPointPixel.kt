/*
 * Ties one color Int to the image position it sits at.
 */
package net.garvalor.norlalia.common.model.application

data class DPPointPixel(
    val color: Int,
    val point: DPPoint
)
