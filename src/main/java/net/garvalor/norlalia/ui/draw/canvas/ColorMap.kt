/*
 * Holds a width-by-height grid of ARGB ints in one flat array and builds new maps from it. It can
 * flip the grid horizontally or vertically, recolor one color, strip one color out, or lay a
 * second map on top. Each transform fills a fresh map from create, leaving this one untouched,
 * while setColor writes in place. createStringPixelData and create(String, ...) convert the pixels
 * to comma-separated text and back.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import java.util.Arrays

/**
 * The constructor is private, so instances come only from the create factories and deepCopy, all
 * of which size pixels as width * height.
 */
class ColorMap private constructor(
    val pixels: IntArray,
    val width: Int,
    val height: Int,
) {
    /**
     * Compares pixel values element by element, not array identity, and also both dimensions.
     */
    fun isSameContent(comparisonColorMap: ColorMap): Boolean =
        Arrays.equals(pixels, comparisonColorMap.pixels) && width == comparisonColorMap.width && height == comparisonColorMap.height

    /**
     * copyMapで一部の色を変更しても問題ない様に新しい参照のcolorMap作る事用
     * Arrays.copyOfはこのクラスの初期化に渡されるpixelsを元にした新しい参照を返す
     */
    fun deepCopy(): ColorMap = ColorMap(
        Arrays.copyOf(pixels, pixels.size),
        width,
        height,
    )

    /**
     * Pixels are stored column by column at x * height + y, so with height 4 the pixel (2, 1) is
     * pixels[9].
     */
    fun getColor(x: Int, y: Int): Int = pixels[x * height + y]

    fun setColor(x: Int, y: Int, color: Int) {
        pixels[x * height + y] = color
    }

    fun createStringPixelData(): String = pixels.joinToString(",")

    @Deprecated("互換性維持のため")
    fun getBitmap(scale: Int): Bitmap {
        // Each pixel becomes a scale-by-scale block, so a 16x16 map at scale 3 gives a 48x48
        // bitmap.
        val bitmap = Bitmap.createBitmap(width * scale, height * scale, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        val paint = Paint()
        // With anti-aliasing off, the block edges stay hard.
        paint.isAntiAlias = false
        for (x in 0 until width) {
            for (y in 0 until height) {
                val color = getColor(x, y)
                paint.color = color
                c.drawRect(
                    Rect(
                        x * scale,
                        y * scale,
                        (x + 1) * scale,
                        (y + 1) * scale,
                    ),
                    paint,
                )
            }
        }
        return bitmap
    }

    fun createHorizontalFlippedColorMap(): ColorMap {
        val flippedColorMap = create(width, height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Column x takes its mirror width - 1 - x: with width 5, columns 0 and 4 swap and
                // column 2 stays.
                flippedColorMap.setColor(x, y, getColor(width - 1 - x, y))
            }
        }
        return flippedColorMap
    }

    fun createVerticalFlippedColorMap(): ColorMap {
        val result = create(width, height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Same mirroring on rows: with height 3, rows 0 and 2 swap and row 1 stays.
                result.setColor(x, y, getColor(x, height - 1 - y))
            }
        }
        return result
    }

    fun createExcludeSpecificColorColorMap(excludeColor: Int): Pair<ColorMap, List<PointPixel>> {
        val excludeColorCells = mutableListOf<PointPixel>()
        val result = create(width, height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                val color = getColor(x, y)
                // Matching pixels stay 0 in the new all-zero map and are returned separately with
                // their coordinates.
                if (color == excludeColor) excludeColorCells.add(PointPixel(color, x, y)) else result.setColor(x, y, color)
            }
        }
        return Pair(result, excludeColorCells)
    }

    fun createColorChangedColorMap(fromColor: Int, toColor: Int): ColorMap {
        val result = create(width, height)
        for (x in 0 until width) {
            for (y in 0 until height) {
                val color = getColor(x, y)
                if (color == fromColor) result.setColor(x, y, toColor) else result.setColor(x, y, color)
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun create(width: Int, height: Int): ColorMap = ColorMap(IntArray(width * height), width, height)

        @JvmStatic
        fun create(width: Int, height: Int, color: Int): ColorMap = ColorMap(IntArray(width * height) { color }, width, height)

        @JvmStatic
        fun create(pixels: String, width: Int, height: Int): ColorMap {
            val pixelsList = pixels.split(",")
            // Reads exactly width * height values. A shorter list throws
            // IndexOutOfBoundsException, a non-integer entry throws NumberFormatException, and
            // extra values are ignored.
            return ColorMap(IntArray(width * height) { pixelsList[it].toInt() }, width, height)
        }

        /**
         * 2つのcolorMapをマージするメソッド
         * @param colorMap1 ベースになるcolorMap
         * @param colorMap2 上に重ねるcolorMap
         */
        fun merge(colorMap1: ColorMap, colorMap2: ColorMap): ColorMap {
            // Maps of different sizes make check throw IllegalStateException.
            check(colorMap1.width == colorMap2.width && colorMap1.height == colorMap2.height) { "colorMapのsizeが違います" }
            // Working on a deep copy keeps colorMap1's pixels unchanged.
            val colorMap = colorMap1.deepCopy()
            for (y in 0 until colorMap2.height) {
                for (x in 0 until colorMap2.width) {
                    val color = colorMap2.getColor(x, y)
                    // Only fully transparent (0) top pixels let the base show through; any other
                    // value, even semi-transparent, replaces the base pixel without blending.
                    if (color != Color.TRANSPARENT) colorMap.setColor(x, y, color)
                }
            }
            return colorMap
        }
    }
}
