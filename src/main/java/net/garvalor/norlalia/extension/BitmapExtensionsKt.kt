/*
 * Serializes every pixel of the bitmap into one comma-separated string of packed ARGB ints. Pixels
 * go column by column (x outer, y inner), so width and height cannot be recovered from the output
 * alone.
 */
@file:JvmName("BitmapExtensionsKt")

package net.garvalor.norlalia.extension

import android.graphics.Bitmap
import android.graphics.Color

fun Bitmap.createPixelData(): String {
    val pixels = Array(width) { IntArray(height) }
    for (x in 0 until width) {
        for (y in 0 until height) {
            val pixel = getPixel(x, y)
            // Rebuilds the packed ARGB int from its four channels, giving the same value getPixel
            // returned.
            pixels[x][y] = Color.argb(
                Color.alpha(pixel),
                Color.red(pixel),
                Color.green(pixel),
                Color.blue(pixel)
            )
        }
    }

    return pixels.joinToString(",") { it.joinToString(",") }
}
