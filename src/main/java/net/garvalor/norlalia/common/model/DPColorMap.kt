/*
 * Stores a drawing's color ints as a flat column-major array alongside its dimensions, with
 * coordinate accessors and a comma-separated text round trip through createStringPixelData and
 * create(String, DPDrawSize).
 */
package net.garvalor.norlalia.common.model

import android.graphics.Color

// Pixels are stored column by column: index = x * height + y.
class DPColorMap(val pixels: IntArray, val size: DPDrawSize) {

    fun copy(): DPColorMap {
        // The pixel array is duplicated so edits to the copy leave this map unchanged, while the
        // size object is passed along as is.
        val pixelsCopy = pixels.copyOf()
        return DPColorMap(pixelsCopy, size)
    }

    fun setColor(index: Int, color: Int) {
        pixels[index] = color
    }

    fun setSafeColorWithColor(color: Int, x: Int, y: Int) {
        // Out-of-range coordinates are ignored instead of throwing; e.g. with width 4 and height
        // 3, point (2, 1) writes index 2*3+1 = 7.
        if (x < 0 || x >= size.width) return
        if (y < 0 || y >= size.height) return
        pixels[x * size.height + y] = color
    }

    fun getColor(x: Int, y: Int): Int {
        return pixels[x * size.height + y]
    }

    fun setColor(x: Int, y: Int, color: Int) {
        pixels[x * size.height + y] = color
    }

    fun clearColor(x: Int, y: Int) {
        pixels[x * size.height + y] = Color.TRANSPARENT
    }

    fun createStringPixelData(): String = pixels.joinToString(",")

    companion object {
        fun create(drawSize: DPDrawSize): DPColorMap {
            val pixels = IntArray(drawSize.width * drawSize.height) { Color.TRANSPARENT }
            return DPColorMap(pixels, drawSize.copy())
        }

        // Reads exactly width*height comma-separated integers; extra entries are ignored, while
        // too few or non-numeric ones throw.
        fun create(pixels: String, drawSize: DPDrawSize): DPColorMap {
            val pixelsString = pixels.split(",")
            val intPixels = IntArray(drawSize.width * drawSize.height)
            for (i in intPixels.indices) {
                intPixels[i] = pixelsString[i].toInt()
            }
            return DPColorMap(intPixels, drawSize.copy())
        }
    }
}
