/*
 * Supplies a DotMatrixView subclass with a constant pixels value and a 14-by-14 dots grid whose
 * marked cells form a left-pointing arrowhead joined to a loop that curves back down on the right.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class UndoButtonView(context: Context, attrs: AttributeSet?) : DotMatrixView(context, attrs) {

    /**
     * Has no backing field, so every read returns 24.
     */
    override val pixels: Int
        get() = 24

    /**
     * The getter builds a new array on every read; each of the 14 rows holds 14 cells that are
     * either 0 or b, and the wide gap after the eighth column is spacing only.
     */
    override val dots: Array<IntArray>
        get() = arrayOf(
                intArrayOf(0, 0, 0, 0, 0, b, 0, 0,             0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, b, b, 0, 0,             0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, b, 0, 0,             0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, b, 0, 0, b, b, b,             b, b, b, b, 0, 0),
                intArrayOf(0, b, 0, 0, 0, 0, 0, 0,             0, 0, 0, 0, b, 0),
                intArrayOf(b, 0, 0, 0, 0, 0, 0, 0,             0, 0, 0, 0, 0, b),
                intArrayOf(b, 0, 0, 0, 0, 0, 0, 0,             0, 0, 0, 0, 0, b),
                intArrayOf(0, b, 0, 0, 0, 0, 0, 0,             0, 0, 0, 0, 0, b),
                intArrayOf(0, 0, b, 0, 0, b, b, b,             b, b, b, b, 0, b),
                intArrayOf(0, 0, 0, b, 0, b, 0, 0,             0, 0, 0, 0, b, b),
                intArrayOf(0, 0, 0, 0, b, b, 0, 0,             0, 0, b, b, b, b),
                intArrayOf(0, 0, 0, 0, 0, b, 0, 0,             0, 0, b, b, b, b),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0,             0, 0, b, b, b, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0,             0, 0, b, b, 0, 0)
        )
}
