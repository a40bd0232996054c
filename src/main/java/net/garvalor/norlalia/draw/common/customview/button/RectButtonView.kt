package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * The shape menu's rectangle button: a dot-drawn 12x12 square outline inside a 14x14 grid, in the
 * active colour p while active and b otherwise.
 */
class RectButtonView(
    context: Context,
    attrs: AttributeSet?
) : DotMatrixView(context, attrs) {
    var active = false
        set(value) {
            field = value
            // dots reads active on every draw, so a redraw shows the new colour.
            invalidate()
        }

    override val dots: Array<IntArray>
        get() {
            val r = if (active) p else b
            val e = TRANSPARENT
            // Row 0 and 13 and columns 0 and 13 stay empty; rows 1 and 12 are the top and bottom
            // edges, the rows between hold only the two side dots.
            return Array(14) { row ->
                IntArray(14) { column ->
                    when {
                        row == 0 || row == 13 || column == 0 || column == 13 -> e
                        row == 1 || row == 12 || column == 1 || column == 12 -> r
                        else -> e
                    }
                }
            }
        }

    /**
     * Equals the number of entries in every row of dots (14).
     */
    override val pixels: Int
        get() = 14
}
