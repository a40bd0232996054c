/*
 * Draws a list of colours as a grid of equal square cells, and the grid gets wider when the list
 * holds more than 64 colours. Each property setter invalidates the view. onDraw therefore
 * recomputes the layout from the current colors, alignTop, basicRowColorCount and the view's size.
 */
package net.garvalor.norlalia.viewcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.ceil
import kotlin.math.min

class PaletteColorsAndroidView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Filled rects without anti-aliasing, so adjacent cells meet on hard edges.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    var colors: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var alignTop: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    var basicRowColorCount = 16
        set(value) {
            field = value
            invalidate()
        }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        setBackgroundColor(Color.TRANSPARENT)

        // More than 64 colours doubles the columns (32 by default), and the row budget below goes
        // from 4 to 8.
        val column = if (colors.size > 64) {
            basicRowColorCount * 2
        } else {
            basicRowColorCount
        }

        val cellHeight: Float = height.toFloat() / if (colors.size > 64) {
            8
        } else {
            4
        }
        val cellWidth: Float = width.toFloat() / column
        // Cells are square and sized by the tighter axis. A 320x80 view with 16 colours gives 80 /
        // 4 = 20 and 320 / 16 = 20, so cells are 20 px.
        val cellSize = min(cellHeight, cellWidth)
        val yStart: Float = if (alignTop) {
            0F
        } else {
            // Centres the used rows vertically. 20 colours at 16 columns need ceil(1.25) = 2 rows,
            // which is 40 px at size 20, so an 80 px view starts drawing at 20.
            val tableHeight = ceil(colors.size.toFloat() / column) * cellSize
            (height - tableHeight) / 2
        }
        colors.forEachIndexed { index, color ->
            paint.color = color
            // Cells fill row by row: index 17 with 16 columns lands in column 1 of row 1. An empty
            // list draws nothing.
            val x: Float = index.rem(column) * cellSize
            val y: Float = (index / column) * cellSize + yStart

            canvas?.drawRect(RectF(x, y, x + cellSize, y + cellSize), paint)
        }
    }
}
