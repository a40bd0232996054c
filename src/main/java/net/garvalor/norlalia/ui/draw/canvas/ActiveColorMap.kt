/*
 * Pairs a color map with the index of the layer it belongs to.
 */
package net.garvalor.norlalia.ui.draw.canvas

data class ActiveColorMap(
    val layerIndex: Int,
    val colorMap: ColorMap,
)
