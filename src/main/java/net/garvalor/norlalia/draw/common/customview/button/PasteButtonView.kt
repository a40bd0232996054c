/*
 * Gives the DotMatrixView superclass a fixed grid of 14 rows by 14 columns for a paste control. It
 * holds no state, so every read of dots builds the same cells, all holding b.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class PasteButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    /**
     * 24, like the other 14-column buttons in this package.
     */
    override val pixels: Int = 24

    /**
     * A new array is built on each read, and nothing in this class caches or changes it, so the
     * view looks the same however often it is redrawn.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, b, b, b, b, b, 0, 0, 0, 0, 0, 0, 0),

            intArrayOf(b, b, b, 0, 0, 0, b, b, b, 0, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, 0, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, 0, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, 0, 0, 0, 0, 0, 0, 0),

            intArrayOf(b, b, b, b, b, b, 0, b, b, b, b, b, b, b),
            intArrayOf(b, b, b, b, b, 0, b, b, 0, 0, 0, 0, 0, b),
            intArrayOf(b, b, b, b, 0, b, b, b, 0, 0, 0, 0, 0, b),
            intArrayOf(b, b, b, b, 0, b, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0, b),

            intArrayOf(0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(0, 0, 0, 0, 0, b, b, b, b, b, b, b, b, b),
        )
    }
}
