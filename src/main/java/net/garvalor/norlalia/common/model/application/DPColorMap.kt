/*
 * Stores a grid of color ints in a flat array sized width times height. The grid is either created
 * fully transparent or parsed from the comma-separated string that createStringPixelData produces.
 * Cells are addressed column by column: index = height * x + y.
 */
package net.garvalor.norlalia.common.model.application

import android.graphics.Color

class DPColorMap(
    val pixels: IntArray,
    val size: DPDrawSize,
) {

    companion object {
        fun create(drawSize: DPDrawSize): DPColorMap {
            val colors = IntArray(drawSize.width * drawSize.height)
            for (index in colors.indices) {
                colors[index] = Color.TRANSPARENT
            }
            return DPColorMap(colors, drawSize.copy())
        }

        fun create(pixels: String, drawSize: DPDrawSize): DPColorMap {
            val stringColors = pixels.split(",")
            val colors = IntArray(drawSize.width * drawSize.height)
            for (index in colors.indices) {
                // This throws if the string holds fewer than width*height values or a value that
                // is not an integer; extra values are ignored.
                colors[index] = stringColors[index].toInt()
            }
            return DPColorMap(colors, drawSize.copy())
        }
    }

    fun clearColor(x: Int, y: Int) {
        pixels[size.height * x + y] = Color.TRANSPARENT
    }

    fun copy(): DPColorMap = DPColorMap(pixels.clone(), size)

    fun createStringPixelData(): String =
        pixels.joinToString(",")

    /**
     * For example, with height 4, (x=2, y=1) maps to index 9.
     */
    fun getColor(x: Int, y: Int): Int {
        return pixels[size.height * x + y]
    }

    fun setColor(x: Int, y: Int, color: Int) {
        pixels[size.height * x + y] = color
    }

    fun setColor(index: Int, color: Int) {
        pixels[index] = color
    }

    /**
     * Out-of-range coordinates are ignored silently instead of throwing.
     */
    fun setSafeColorWithColor(color: Int, x: Int, y: Int) {
        if (0 <= x && x < size.width && 0 <= y && y < size.height) {
            pixels[size.height * x + y] = color
        }
    }
}
