/*
 * Draws a grid of colored squares, one per entry of the subclass's `getDots()` rows, scaled so
 * that `getPixels()` squares span the view's shorter side and centered in the view. Cells equal to
 * `T` are skipped, so the background shows through. Subclasses supply both the grid and the count
 * on every draw.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import net.garvalor.norlalia.R

abstract class ManualDotImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        val T = 0x00000000
        val P = -1023342
        val W = -0x1
        val B = -10568461
        val G = -0x333334
    }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    /**
     * Resolved once at construction from the `draw_outline_purple` color resource.
     */
    val E: Int

    abstract fun getDots(): Array<IntArray>

    abstract fun getPixels(): Int

    init {
        E = ContextCompat.getColor(context, R.color.draw_outline_purple)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val dots = getDots()
        val dotsPixel = getPixels()
        val drawViewWidth = width
        val drawViewHeight = height
        // A view that has not been laid out has nothing to draw into.
        if (drawViewWidth == 0 || drawViewHeight == 0) return

        // For example, a 200x100 view with 10 pixels gives squares of 10. A grid of 8 rows by 12
        // columns then starts at y = 50 - 40 = 10 and x = 100 - 60 = 40.
        val pixelSize = minOf(drawViewWidth, drawViewHeight) * 1.0f / dotsPixel
        val y = drawViewHeight / 2f - dots.size / 2f * pixelSize
        // The width is taken from the first row, so the grid needs at least one row and rows of
        // equal length.
        val x = drawViewWidth / 2f - dots[0].size / 2f * pixelSize
        for (i in dots.indices) {
            for (j in dots[i].indices) {
                if (dots[i][j] != T) {
                    paint.color = dots[i][j]
                    val left = x + j * pixelSize
                    val top = y + i * pixelSize
                    canvas.drawRect(left, top, left + pixelSize, top + pixelSize, paint)
                }
            }
        }
    }
}
