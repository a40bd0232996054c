/*
 * Pairs a ColorMap with its layer's visibility and alpha-lock flags.
 */
package net.garvalor.norlalia.ui.draw.canvas

data class LayerColorMap(
    val colorMap: ColorMap,
    val isVisible: Boolean,
    val isAlphaLock: Boolean,
)
