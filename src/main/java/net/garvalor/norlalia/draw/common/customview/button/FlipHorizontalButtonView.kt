/*
 * Gives the DotMatrixView superclass a fixed grid of 14 rows by 14 columns for a horizontal-flip
 * control. It has no state, so every read of dots returns the same cells, all holding b.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class FlipHorizontalButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    /**
     * Set to 24 like most buttons in this package, while the grid below is only 14 columns wide.
     */
    override val pixels: Int = 24

    /**
     * Unlike the fill, lasso and wand buttons, this view has no active flag, so nothing in this
     * class changes which cells are set or what they hold.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, b, b, 0, 0, 0),
            intArrayOf(0, 0, b, b, b, b, b, b, b, b, b, b, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, b, b, 0, 0, b, b, 0, 0, 0, 0),

            intArrayOf(0, 0, 0, 0, b, b, 0, 0, b, b, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, b, b, b, 0, 0, b, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, b, b, 0, 0, b, 0, b, 0, 0, 0),
            intArrayOf(0, 0, b, b, b, b, 0, 0, b, 0, 0, b, 0, 0),
            intArrayOf(0, 0, b, b, b, b, 0, 0, b, 0, 0, b, 0, 0),

            intArrayOf(0, b, b, b, b, b, 0, 0, b, 0, 0, 0, b, 0),
            intArrayOf(0, b, b, b, b, b, 0, 0, b, 0, 0, 0, b, 0),
            intArrayOf(b, b, b, b, b, b, 0, 0, b, 0, 0, 0, 0, b),
            intArrayOf(b, b, b, b, b, b, 0, 0, b, b, b, b, b, b),
        )
    }
}
