package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * The shape menu's circle button: a dot-drawn 14x14 ring whose dots take the active colour p while
 * active and b otherwise.
 */
class CircleButtonView(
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
            return arrayOf(
                intArrayOf(e, e, e, e, e, r, r, r, r, e, e, e, e, e),
                intArrayOf(e, e, e, r, r, e, e, e, e, r, r, e, e, e),
                intArrayOf(e, e, r, e, e, e, e, e, e, e, e, r, e, e),
                intArrayOf(e, r, e, e, e, e, e, e, e, e, e, e, r, e),
                intArrayOf(e, r, e, e, e, e, e, e, e, e, e, e, r, e),
                intArrayOf(r, e, e, e, e, e, e, e, e, e, e, e, e, r),
                intArrayOf(r, e, e, e, e, e, e, e, e, e, e, e, e, r),
                intArrayOf(r, e, e, e, e, e, e, e, e, e, e, e, e, r),
                intArrayOf(r, e, e, e, e, e, e, e, e, e, e, e, e, r),
                intArrayOf(e, r, e, e, e, e, e, e, e, e, e, e, r, e),
                intArrayOf(e, r, e, e, e, e, e, e, e, e, e, e, r, e),
                intArrayOf(e, e, r, e, e, e, e, e, e, e, e, r, e, e),
                intArrayOf(e, e, e, r, r, e, e, e, e, r, r, e, e, e),
                intArrayOf(e, e, e, e, e, r, r, r, r, e, e, e, e, e)
            )
        }

    /**
     * Equals the number of entries in every row of dots (14).
     */
    override val pixels: Int
        get() = 14
}
