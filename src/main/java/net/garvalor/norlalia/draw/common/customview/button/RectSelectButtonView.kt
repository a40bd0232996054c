/*
 * Draws a 14 by 14 grid of four 5 by 5 corner brackets around an empty centre, using p cells while
 * active and b cells otherwise. Setting active stores the flag and calls invalidate so the view is
 * redrawn. The dots getter checks active again on each read, so a redraw picks up the matching
 * grid.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class RectSelectButtonView : DotMatrixView {
    /**
     * Unlike the other buttons here, this constructor takes a non-null AttributeSet, so the view
     * cannot be built in code with a null set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Chooses which of the two grids dots returns. Each write calls invalidate, even when the
     * value is unchanged.
     */
    var active = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The two branches differ only in the fill value, so a change to the shape must be made in
     * both. Rows 5 to 8 and columns 5 to 8 are zero in every row, which leaves a cross-shaped gap
     * between the brackets.
     */
    override val dots: Array<IntArray> get() =
        if (active) {
            arrayOf(
                intArrayOf(p, p, p, p, p, 0, 0, 0, 0, p, p, p, p, p),
                intArrayOf(p, 0, 0, 0, p, 0, 0, 0, 0, p, 0, 0, 0, p),
                intArrayOf(p, 0, p, p, p, 0, 0, 0, 0, p, p, p, 0, p),
                intArrayOf(p, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, p),
                intArrayOf(p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p),
                intArrayOf(p, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, p),
                intArrayOf(p, 0, p, p, p, 0, 0, 0, 0, p, p, p, 0, p),
                intArrayOf(p, 0, 0, 0, p, 0, 0, 0, 0, p, 0, 0, 0, p),
                intArrayOf(p, p, p, p, p, 0, 0, 0, 0, p, p, p, p, p)
            )
        } else {
            arrayOf(
                intArrayOf(b, b, b, b, b, 0, 0, 0, 0, b, b, b, b, b),
                intArrayOf(b, 0, 0, 0, b, 0, 0, 0, 0, b, 0, 0, 0, b),
                intArrayOf(b, 0, b, b, b, 0, 0, 0, 0, b, b, b, 0, b),
                intArrayOf(b, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, b),
                intArrayOf(b, b, b, 0, 0, 0, 0, 0, 0, 0, 0, b, b, b),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(b, b, b, 0, 0, 0, 0, 0, 0, 0, 0, b, b, b),
                intArrayOf(b, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, b),
                intArrayOf(b, 0, b, b, b, 0, 0, 0, 0, b, b, b, 0, b),
                intArrayOf(b, 0, 0, 0, b, 0, 0, 0, 0, b, 0, 0, 0, b),
                intArrayOf(b, b, b, b, b, 0, 0, 0, 0, b, b, b, b, b)
            )
        }

    /**
     * Fixed at 24, regardless of the 14-cell grid width.
     */
    override val pixels: Int get() {
        return 24
    }
}
