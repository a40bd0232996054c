/*
 * A fixed-size grid of ARGB colors stored in one flat IntArray in column-major order, so each
 * column's cells sit together. It can be made blank, filled with one color, or parsed from a
 * comma-separated string. That string is the same format getStringPixels writes, and the same
 * width and height must be supplied to read it back. deepCopy and isSameContent support comparing
 * and duplicating maps.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

class ColorMap private constructor(val pixels: IntArray,
                                   val width: Int,
                                   val height: Int) {

    companion object {

        fun create(width: Int, height: Int): ColorMap {
            val pixels = IntArray(width * height) { Color.WHITE }
            return ColorMap(pixels, width, height)
        }

        fun create(width: Int, height: Int, color: Int): ColorMap {
            val pixels = IntArray(width * height) { color }
            return ColorMap(pixels, width, height)
        }

        @JvmStatic
        fun create(pixels: String, width: Int, height: Int): ColorMap {
            val list = pixels.split(",")
            // Exactly width*height entries are read. Fewer entries throw
            // IndexOutOfBoundsException, extra ones are ignored, and a non-integer entry throws
            // NumberFormatException.
            val pixelsArray = IntArray(width * height) { list[it].toInt() }
            return ColorMap(pixelsArray, width, height)
        }
    }

    /**
     * Equal only when every pixel and both dimensions match.
     */
    fun isSameContent(comparisonColorMap: ColorMap): Boolean {
        return this.pixels.contentEquals(comparisonColorMap.pixels)
                && this.width == comparisonColorMap.width
                && this.height == comparisonColorMap.height
    }

    fun deepCopy(): ColorMap {
        val pixels = this.pixels.copyOf()
        return ColorMap(pixels, this.width, this.height)
    }

    fun getColor(x: Int, y: Int): Int {
        // The index is x*height + y. With height 2, cell (1,1) is index 3.
        return pixels[x * this.height + y]
    }

    fun setColor(x: Int, y: Int, color: Int) {
        pixels[x * this.height + y] = color
    }

    fun getStringPixels(): String {
        return pixels.joinToString(",")
    }

    @Deprecated("互換性維持のため")
    fun getBitmap(scale: Int): Bitmap {
        // Each cell becomes a scale×scale square, so scale 4 on a 3×2 map gives a 12×8 bitmap.
        val bitmap = Bitmap.createBitmap(width * scale, height * scale, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        for (x in 0 until width) {
            for (y in 0 until height) {
                paint.color = getColor(x, y)
                val rect = Rect(x * scale, y * scale, x * scale + scale, y * scale + scale)
                canvas.drawRect(rect, paint)
            }
        }
        return bitmap
    }
}
