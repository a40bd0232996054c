/*
 * Draws a fixed 7 by 7 grid of b cells with no active state. The four corner cells are zero, and a
 * plus-shaped hole of five zero cells sits in rows 2 to 4 and columns 2 to 4.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class PlusStepperView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {
    /**
     * Returns 7, matching this grid's size, while the other buttons return 24.
     */
    override val pixels: Int get() {
        return 7
    }

    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, b, b, b, b, b, 0),
            intArrayOf(b, b, b, b, b, b, b),
            intArrayOf(b, b, b, 0, b, b, b),
            intArrayOf(b, b, 0, 0, 0, b, b),
            intArrayOf(b, b, b, 0, b, b, b),
            intArrayOf(b, b, b, b, b, b, b),
            intArrayOf(0, b, b, b, b, b, 0)
        )
    }
}
