/*
 * Gives the DotMatrixView superclass a fixed grid of 14 rows by 14 columns for a vertical-flip
 * control. Nothing in the class holds state, so each read of dots yields the same cells, every one
 * holding b.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class FlipVerticalButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    /**
     * 24, the same value as the other 14-column buttons here, and independent of the grid size.
     */
    override val pixels: Int = 24

    /**
     * A fresh array is built on each read; with no flag to switch on, this view looks the same on
     * every redraw.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, 0, 0, 0, 0, 0, b, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, 0, 0, 0, b, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, b, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, b, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, b, 0, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, b, b, 0, b, b, b),
            intArrayOf(b, 0, 0, 0, 0, 0, b, b, 0, 0, 0, b, b, 0),
            intArrayOf(b, 0, 0, 0, b, b, 0, 0, 0, 0, 0, b, 0, 0),
            intArrayOf(b, 0, b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
        )
    }
}
