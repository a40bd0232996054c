/*
 * Paints a list of colors as equal-width vertical stripes spanning the view's full height.
 * Assigning colors triggers a redraw.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class WorkPaletteView : View {
    private val paint = Paint().apply {
        strokeWidth = 0f
        style = Paint.Style.FILL
        isAntiAlias = false
    }
    var colors: List<Int> = emptyList()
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
        // Skips drawing when the view is not yet laid out or there are no colors. This also
        // prevents dividing by zero below.
        if (width > 0 && height > 0 && colors.isNotEmpty()) {
            // Float stripe width, for example 300 px across 4 colors gives 75 px each, so
            // fractional widths still fill the view exactly.
            val w = 1.0f * width / colors.size
            colors.forEachIndexed { i, pixel ->
                paint.color = pixel
                val left = i * w
                canvas?.drawRect(left, 0f, left + w, height.toFloat(), paint)
            }
        }
    }
}
