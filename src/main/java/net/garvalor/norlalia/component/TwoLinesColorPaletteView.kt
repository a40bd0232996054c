package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class TwoLinesColorPaletteView : View {
    private val paint = Paint().apply {
        strokeWidth = 0f
        style = Paint.Style.FILL
        isAntiAlias = false
    }
    var colorPalette: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setBackgroundColor(Color.TRANSPARENT)

        // Cells are square and sized so both rows fit the height. With 10 colors in 200 by 30
        // pixels, cellSize is min(40, 15) = 15.
        val cellSize = min(measuredWidth / ((colorPalette.size + 1) / 2).toFloat(), measuredHeight / 2f)
        colorPalette.forEachIndexed { i, color ->
            paint.color = color
            // The first half of the colors goes to the top row, the rest to the bottom row.
            val isTop = colorPalette.size / 2 > i
            val x = if (isTop) i else i - colorPalette.size / 2
            val y = if (isTop) 0f else cellSize
            canvas.drawRect(
                x * cellSize,
                y,
                x * cellSize + cellSize,
                y + cellSize,
                paint
            )
        }
    }

}
