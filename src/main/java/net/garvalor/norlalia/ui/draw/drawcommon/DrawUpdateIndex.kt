/*
 * Locates a layer by index within a frame; frameIndex defaults to 0.
 */
package net.garvalor.norlalia.ui.draw.drawcommon

data class DrawUpdateIndex(
    val frameIndex: Int = 0,
    val layerIndex: Int,
)
