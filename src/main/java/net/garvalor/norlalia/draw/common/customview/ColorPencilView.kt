package net.garvalor.norlalia.draw.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A dot-drawn pencil in the given colour. A selected pencil stands higher (its shaft is drawn
 * from the top of the view), an unselected one is shifted down by two cells.
 */
class ColorPencilView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var pencilColor = Color.BLACK
        private set

    private var selected = false

    private val pencilPaint = Paint().apply { style = Paint.Style.FILL }
    private val basePaint = Paint().apply { style = Paint.Style.FILL }
    private val edgePaint = Paint().apply {
        color = 0xFF52465A.toInt()
        style = Paint.Style.FILL
    }

    fun setColor(color: Int) {
        pencilColor = color
        invalidate()
    }

    fun setSelectedColor(selected: Boolean) {
        this.selected = selected
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (width == 0 || height == 0) return
        pencilPaint.color = pencilColor
        // A white pencil on a white base would not show, so the base is tinted for white.
        basePaint.color = if (pencilColor == Color.WHITE) 0xFFFFEBAC.toInt() else Color.WHITE
        val cell = width.toFloat() / HEAD[0].size
        val top = if (selected) 0f else cell * 2
        HEAD.forEachIndexed { y, row ->
            row.forEachIndexed { x, dot ->
                val paint = when (dot) {
                    E -> edgePaint
                    C -> pencilPaint
                    B -> basePaint
                    else -> return@forEachIndexed
                }
                canvas.drawRect(x * cell, top + y * cell, x * cell + cell, top + y * cell + cell, paint)
            }
        }
        val shaftTop = top + HEAD.size * cell
        canvas.drawRect(0f, shaftTop, width.toFloat(), height.toFloat(), edgePaint)
        canvas.drawRect(cell, shaftTop, width - cell, height.toFloat(), pencilPaint)
    }

    companion object {
        private const val E = 1
        private const val C = 2
        private const val B = 3

        private val HEAD = arrayOf(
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
