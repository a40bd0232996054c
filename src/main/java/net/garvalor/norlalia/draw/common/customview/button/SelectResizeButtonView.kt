/*
 * Draws a fixed 14 by 14 grid in b cells with no active state. It shows a rectangle outline left
 * open at its upper right corner, where a diagonal stroke runs from columns 8 to 10 on rows 3 to 5
 * up to an arrowhead in columns 11 to 13 on rows 0 to 2.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class SelectResizeButtonView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    override val pixels: Int get() {
        return 24
    }

    /**
     * Returns a fresh array on each read. The right edge in column 12 starts only at row 5, and
     * the bottom row stops at column 12, so column 13 stays blank below row 2.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, b, b),
            intArrayOf(b, b, b, b, b, b, b, b, b, 0, 0, 0, b, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, b, 0, b, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, b, b, 0, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, b, b, b, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, 0)
        )
    }
}
