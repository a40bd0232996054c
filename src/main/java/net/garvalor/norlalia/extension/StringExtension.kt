/*
 * Renders a string into a PNG image and checks whether a path names a GIF. toImageByteArray has
 * ColorMap turn the string into a color for each pixel. It draws every non-zero pixel onto an ARGB
 * bitmap over an optional solid background, then compresses the result losslessly.
 */
package net.garvalor.norlalia.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import java.io.ByteArrayOutputStream
import java.util.Locale

fun String.toImageByteArray(width: Int, height: Int, backgroundColor: Int? = null): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    if (backgroundColor != null) {
        paint.color = backgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    val colorMap = ColorMap.create(this, width, height)
    (0 until width).forEach { x ->
        (0 until height).forEach { y ->
            paint.color = colorMap.getColor(x, y)
            // A color of 0 is fully transparent and is skipped, so the background or the bitmap's
            // transparency shows through.
            if (paint.color != 0) {
                canvas.drawPoint(x.toFloat(), y.toFloat(), paint)
            }
        }
    }

    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

    return byteArrayOutputStream.toByteArray()
}

fun String.isGif(): Boolean {
    val dotIndex = lastIndexOf(".")
    if (dotIndex < 0) {
        return false
    }
    // The extension keeps the dot, so "photo.GIF" yields ".gif" and matches, and a name without a
    // dot has already returned false.
    val extension = substring(dotIndex).lowercase(Locale.getDefault())
    return extension == ".gif"
}
