/*
 * Draws a button as a 20-column by 14-row dot grid whose lit cells switch between the inherited p
 * and b values according to active. Setting active stores the flag and calls invalidate, which
 * makes Android schedule a redraw. Because dots is a computed getter that rebuilds the grid on
 * each read, any read after a change sees the new fill value.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class PenButtonView : DotMatrixView {
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    /**
     * Every write calls invalidate, even when the new value equals the old one.
     */
    var active = false
        set(value) {
            field = value
            invalidate()
        }

    override val pixels: Int get() {
        return 24
    }

    /**
     * Builds a new array on every read, so no grid is cached between draws. The shape is a
     * diagonal band running from the top right toward the lower left, with a small wedge in the
     * bottom right corner.
     */
    override val dots: Array<IntArray> get() {
        // The right side still reads the inherited p, because the local is not in scope in its own
        // initializer. So with active true, every nonzero cell holds p, and with false it holds b;
        // zero cells stay zero either way.
        val p = if (active) p else b
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, p, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, p, 0, p, p, p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, p, 0, 0, p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p),
            intArrayOf(0, 0, 0, p, p, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p),
            intArrayOf(0, 0, 0, p, p, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p)
        )
    }
}
