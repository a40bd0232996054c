/*
 * Ties a pixel to a frame and layer, with a string key holding both indexes.
 */
package net.garvalor.norlalia.ui.draw.animation

import net.garvalor.norlalia.ui.draw.canvas.PointPixel

data class CellPixel(
  val frameIndex: Int,
  val layerIndex: Int,
  val pointPixel: PointPixel
) {
  val indexKey: String
    get() {
      return "${frameIndex}x${layerIndex}"
    }

  companion object {
    /**
     * Reverses indexKey: "3x1" gives Pair(3, 1). A key without an x, or with non-numeric parts,
     * throws.
     */
    fun parseIndexKey(key: String): Pair<Int, Int> {
      val list = key.split("x")
      return Pair(list[0].toInt(), list[1].toInt())
    }
  }
}
