/*
 * Paints the view as a hard-edged frame with square notches at the corners. First the outline
 * colour covers the full bounds, then the fill colour covers a rectangle inset by the border
 * width. Both shapes come from drawBorder, which fills a rectangle except its four corner squares.
 * The outline therefore shows as a band one border wide around the fill, with stepped corners.
 */
package net.garvalor.norlalia.ui.draw.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.dpToPx
import net.garvalor.norlalia.R

class DotRoundRectView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val fillPaint: Paint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.push_button_white)
            style = Paint.Style.FILL
            // Anti-aliasing is off in both paints, so rectangle edges are not blended into
            // neighbouring pixels.
            isAntiAlias = false
        }

    private val outlinePaint: Paint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.draw_outline_purple)
            style = Paint.Style.FILL
            isAntiAlias = false
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val width = width
        val height = height
        // Before the first layout there is no size to draw into, so the custom shapes are skipped.
        if (width == 0 || height == 0) {
            return
        }

        val borderWidth = dpToPx(2f)
        val outlineRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val fillRect = RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth)
        // The order matters: the fill pass must come second so it covers the outline except for a
        // band of borderWidth. For example, with a 100×40 view and a border of 4, the fill covers
        // 4..96 by 4..36. Its own 4×4 corner notches let the outline colour show.
        drawBorder(canvas, outlineRect, borderWidth, outlinePaint)
        drawBorder(canvas, fillRect, borderWidth, fillPaint)
    }

    companion object {

        /**
         * Draws four edge bars that stop short of the corners, plus the centre. The result fills
         * bound minus four width×width squares at its corners.
         */
        private fun drawBorder(canvas: Canvas, bound: RectF, width: Float, paint: Paint) {
            canvas.drawRect(bound.left, bound.top + width, bound.left + width, bound.bottom - width, paint)
            canvas.drawRect(bound.left + width, bound.top, bound.right - width, bound.top + width, paint)
            canvas.drawRect(bound.right - width, bound.top + width, bound.right, bound.bottom - width, paint)
            canvas.drawRect(bound.left + width, bound.bottom - width, bound.right - width, bound.bottom, paint)
            canvas.drawRect(bound.left + width, bound.top + width, bound.right - width, bound.bottom - width, paint)
        }
    }
}
