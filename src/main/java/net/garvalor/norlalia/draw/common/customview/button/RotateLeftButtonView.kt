/*
 * Draws a fixed 14 by 14 grid in b cells with no active state. It shows a rectangle outline in
 * columns 0 to 9, whose top edge on row 4 breaks at columns 7 and 8. Above it, a left-pointing
 * arrow runs along row 2 with its head in columns 7 to 9, joined by a line down column 13.
 * RotateRightButtonView draws the mirror image.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class RotateLeftButtonView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    override val pixels: Int get() {
        return 24
    }

    /**
     * Returns a fresh array on each read. Column 9 is blank on row 5, which separates the
     * arrowhead strokes from the rectangle's right edge.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, b, b, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, b, b, b, b, b, b, b),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, b, b, 0, 0, 0, b),
            intArrayOf(b, b, b, b, b, b, b, 0, 0, b, 0, 0, 0, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, 0, 0, 0)
        )
    }
}
