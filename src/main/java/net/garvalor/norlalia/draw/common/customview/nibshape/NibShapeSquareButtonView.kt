/*
 * Draws a square nib-shape button as a dot grid for the DotMatrixView base class. The dots getter
 * rebuilds a 21-row by 28-column grid on each call, and pixels reports the 28-column row width.
 * The square's cells take color p while active is true and b otherwise, so flipping the flag
 * changes the next grid that is built. setActive stores the flag and calls invalidate so the view
 * redraws with the new color; assigning the field directly stores it without asking for a redraw.
 */
package net.garvalor.norlalia.draw.common.customview.nibshape

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class NibShapeSquareButtonView(context: Context, attrs: AttributeSet?) : DotMatrixView(context, attrs) {
    /**
     * Exposed as a plain Java field, so Java callers read and write it without a getter or setter;
     * the dots getter reads it each time it runs.
     */
    @JvmField
    var active = false

    /**
     * Row width in cells: every row built in dots has exactly this many entries.
     */
    override val pixels: Int
        get() = 28
    public override val dots: Array<IntArray>
        get() {
            // Chosen once per call, so every filled cell in one grid shares a single color.
            val color = if (active) p else b
            // Starts with 21 null slots; every row must be assigned below before the cast at the
            // end, or callers would receive null rows.
            val dots = arrayOfNulls<IntArray>(21)
            // Rows 0 to 13 fill columns 7 through 20. That is 14 filled cells with 7 zero cells on
            // each side (7 + 14 + 7 = 28), giving a 14 by 14 square centered across the width.
            dots[0] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[1] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[2] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[3] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[4] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[5] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[6] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[7] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[8] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[9] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[10] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[11] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[12] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            dots[13] = intArrayOf(0, 0, 0, 0, 0, 0, 0, color, color, color, color, color, color, color, color, color, color, color, color, color, color, 0, 0, 0, 0, 0, 0, 0)
            // The blank rows query the base view's empty color per cell; the results are not used.
            repeat(26) { DotMatrixView.TRANSPARENT }
            // Rows 14 to 20 are all zero, leaving seven empty rows under the square, so the square
            // sits at the top of the 21-row grid.
            dots[14] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            repeat(28) { DotMatrixView.TRANSPARENT }
            dots[15] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            repeat(28) { DotMatrixView.TRANSPARENT }
            dots[16] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            repeat(28) { DotMatrixView.TRANSPARENT }
            dots[17] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            repeat(28) { DotMatrixView.TRANSPARENT }
            dots[18] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            repeat(28) { DotMatrixView.TRANSPARENT }
            dots[19] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            repeat(28) { DotMatrixView.TRANSPARENT }
            dots[20] = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
            // The cast holds because all 21 slots were assigned above; it does not check for null
            // elements.
            @Suppress("UNCHECKED_CAST")
            return dots as Array<IntArray>
        }

    /**
     * Use this to change the state on screen: invalidate asks Android to redraw the view, which
     * rebuilds dots with the new color.
     */
    fun setActive(active: Boolean) {
        this.active = active
        invalidate()
    }

}
