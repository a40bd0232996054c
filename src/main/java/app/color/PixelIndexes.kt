/*
 * Groups pixel indexes under a single frame index and layer index.
 */
package app.color

data class PixelIndexes(
    val frameIndex: Int,
    val layerIndex: Int,
    val pixelIndexes: Iterable<Int>,
)
