/*
 * A custom view that draws a pixel-art pencil: a ten-column grid of cells for the head, then a
 * solid shaft filling the rest of the height. Setting pencilColor recolours two paints and
 * redraws. The selected flag moves the whole drawing up by two cells. The cell size comes from the
 * view's width, so the pencil scales with whatever width the layout gives it.
 */
package net.garvalor.norlalia.draw.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ColorPencilView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null)
    : View(context, attrs) {

    /**
     * Property initializers do not run this setter, so the paints below take their starting colors
     * from their own initializers.
     */
    var pencilColor = Color.BLACK
        set(value) {
            field = value
            pencilColorPaint.color = value
            // A white pencil would match a white base, so the base switches to a different fixed
            // color in that case.
            basePaint.color = if (pencilColor == Color.WHITE) 0xFFFFEBAC.toInt() else Color.WHITE
            invalidate()
        }

    private val pencilColorPaint = Paint().apply {
        color = pencilColor
        style = Paint.Style.FILL
    }
    private val basePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private var selected = false

    /**
     * Same effect as assigning pencilColor.
     */
    fun setColor(color: Int) {
        pencilColor = color
    }

    /** A selected pencil is drawn two cells higher than the others. */
    fun setSelectedColor(selected: Boolean) {
        // Redrawing applies the new vertical offset computed in draw.
        this.selected = selected
        invalidate()
    }

    private val edgePaint = Paint().apply {
        color = 0xFF52465A.toInt()
        style = Paint.Style.FILL
    }


    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // A zero-size view has no cell size to compute, so nothing is drawn.
        if (width == 0 || height == 0) {
            return
        }

        this.setBackgroundColor(Color.TRANSPARENT)

        // One cell is width divided by the 10 grid columns. For a 100px-wide view a cell is 10px,
        // and an unselected pencil starts 20px down.
        val pixelWidth = width.toFloat() / PencilHeadPixels[0].size
        val top = if (selected) 0f else pixelWidth * 2

        // Cells holding 0 match no branch and stay transparent.
        PencilHeadPixels.forEachIndexed { pixelsY, line ->
            line.forEachIndexed { pixelsX, pixel ->
                when (pixel) {
                    E -> {
                        canvas.drawRect(RectF(
                                pixelsX * pixelWidth,
                                top + pixelsY * pixelWidth,
                                pixelsX * pixelWidth + pixelWidth,
                                top + pixelsY * pixelWidth + pixelWidth,
                        ), edgePaint)
                    }
                    C -> {
                        canvas.drawRect(RectF(
                                pixelsX * pixelWidth,
                                top + pixelsY * pixelWidth,
                                pixelsX * pixelWidth + pixelWidth,
                                top + pixelsY * pixelWidth + pixelWidth,
                        ), pencilColorPaint)
                    }
                    B -> {
                        canvas.drawRect(RectF(
                                pixelsX * pixelWidth,
                                top + pixelsY * pixelWidth,
                                pixelsX * pixelWidth + pixelWidth,
                                top + pixelsY * pixelWidth + pixelWidth,
                        ), basePaint)
                    }
                }
            }
        }

        //ヘッドより下の軸部分を描画
        val baseY = top + (PencilHeadPixels.size) * pixelWidth
        canvas.drawRect(RectF(
                0f,
                baseY,
                width.toFloat(),
                height.toFloat()
        ), edgePaint)
        // This rect is inset by one cell on each side over the edge rect, which leaves a one-cell
        // edge border down both sides of the shaft.
        canvas.drawRect(RectF(
                pixelWidth,
                baseY,
                width - pixelWidth,
                height.toFloat(),
        ), pencilColorPaint)
    }


    companion object {
        // E: edge, C: pencil color, B: base
        private const val E = 1
        private const val C = 2
        private const val B = 3

        /**
         * Seven rows of ten cells. A one-cell edge tip comes first, then two rows of pencil color,
         * then base rows that widen toward the shaft.
         */
        private val PencilHeadPixels = arrayOf(
                intArrayOf(0, 0, 0, 0, E, E, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, E, C, C, E, 0, 0, 0),
                intArrayOf(0, 0, 0, E, C, C, E, 0, 0, 0),
                intArrayOf(0, 0, E, B, B, B, B, E, 0, 0),
                intArrayOf(0, 0, E, B, B, B, B, E, 0, 0),
                intArrayOf(0, E, B, B, B, B, B, B, E, 0),
                intArrayOf(0, E, B, B, B, B, B, B, E, 0),
        )
    }

}
