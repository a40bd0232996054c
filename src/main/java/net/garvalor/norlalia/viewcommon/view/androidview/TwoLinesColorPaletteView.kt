package net.garvalor.norlalia.viewcommon.view.androidview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class TwoLinesColorPaletteView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint: Paint = Paint()

    init {
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = false
    }

    var colorPalette: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setBackgroundColor(Color.TRANSPARENT)
        // Each cell fits the longer row across the width but is capped at half the height. For
        // example, 8 colors in 160x40 gives min(40, 20) = 20. An empty palette draws nothing.
        val size = min(measuredWidth / ((colorPalette.size + 1) / 2).toFloat(), measuredHeight / 2f)

        // The first half of the palette goes on the top row, the rest on the bottom row.
        for (index in colorPalette.indices) {
            paint.color = colorPalette[index]
            // The integer division rounds down, so an odd count puts the extra color on the bottom
            // row. For example, 5 colors gives 2 on top and 3 below.
            val isFirstLine = colorPalette.size / 2 > index
            val x = size * (if (isFirstLine) index else index - colorPalette.size / 2)
            val y = if (isFirstLine) 0f else size
            canvas.drawRect(x, y, x + size, y + size, paint)
        }
    }
}
