/*
 * Supplies one of two grids to the DotMatrixView superclass for a move control, chosen by moving:
 * a grid of 14 rows by 14 columns while moving is true, and 15 by 15 otherwise. Setting moving
 * calls invalidate(), and since dots is a getter, the grid is picked afresh on each read. Both
 * grids use only b, so the state changes which cells are set, not what they hold.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class MoveButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    override val pixels: Int = 24

    /**
     * Starts false, so the 15-by-15 grid is shown until this is first set.
     */
    var moving: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    override val dots: Array<IntArray> get() {
        // The two branches return arrays of different sizes, yet the same pixels value of 24
        // applies to both.
        return if (moving) {
            // 14 rows of 14 entries; rows 0, 1, 12 and 13 are empty.
            arrayOf(
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0),

                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0),
                intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0),
                intArrayOf(0, b, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, b, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),

                intArrayOf(0, 0, 0, b, 0, b, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            )
        } else {
            // Symmetric about its middle row and middle column. Row 7 and column 7 are set in all
            // 15 places, and each row matches its mirror; for example, rows 0 and 14 each set only
            // column 7, and rows 1 and 13 set columns 6 to 8.
            arrayOf(
                intArrayOf(0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, b, b, b, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, b, b, b, b, b, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),

                intArrayOf(0, 0, b, 0, 0, 0, 0, b, 0, 0, 0, 0, b, 0, 0),
                intArrayOf(0, b, b, 0, 0, 0, 0, b, 0, 0, 0, 0, b, b, 0),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b, b),
                intArrayOf(0, b, b, 0, 0, 0, 0, b, 0, 0, 0, 0, b, b, 0),
                intArrayOf(0, 0, b, 0, 0, 0, 0, b, 0, 0, 0, 0, b, 0, 0),

                intArrayOf(0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, b, b, b, b, b, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, b, b, b, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0),
            )
        }
    }
}
