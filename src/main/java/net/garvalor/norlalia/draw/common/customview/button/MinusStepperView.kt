/*
 * Gives the DotMatrixView superclass a fixed grid of 7 rows by 7 columns for a minus stepper, with
 * every set cell holding b.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class MinusStepperView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    /**
     * 7 here rather than the 24 used by the larger buttons, matching the 7 columns and rows of
     * this grid.
     */
    override val pixels: Int = 7

    /**
     * Row 3 clears the three middle columns; apart from the four corners, those are the only empty
     * cells.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, b, b, b, b, b, 0),
            intArrayOf(b, b, b, b, b, b, b),
            intArrayOf(b, b, b, b, b, b, b),
            intArrayOf(b, b, 0, 0, 0, b, b),
            intArrayOf(b, b, b, b, b, b, b),
            intArrayOf(b, b, b, b, b, b, b),
            intArrayOf(0, b, b, b, b, b, 0),
        )
    }
}
