/*
 * Supplies a dot grid to the DotMatrixView superclass for a fill control. It picks one of two
 * grids, each 14 rows by 20 columns, by fillType, and fills the set cells with the inherited p
 * while active and with b otherwise. Both properties call invalidate() after storing their value,
 * so changing either one schedules a redraw. Because dots is a getter, the grid is rebuilt from
 * the current active and fillType on every read.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.canvas.FillType

import app.draw.controller.DotMatrixView

class FillButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    /**
     * Changes only which value the set cells hold, never which cells are set; starts false, so set
     * cells hold b at first.
     */
    var active: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Selects which of the two grids dots returns; starts at BUCKET.
     */
    var fillType: FillType = FillType.BUCKET
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Fixed at 24 for every instance, while both grids below are 20 columns wide and 14 rows tall,
     * so this is not the grid width.
     */
    override val pixels: Int = 24

    /**
     * Builds a new array on every read instead of caching one, which keeps the result in step with
     * the two setters above without any extra state.
     */
    override val dots: Array<IntArray> get() {
        // The local p shadows the inherited p, so inside the arrays below p means the value picked
        // here, while this.p on the right still names the inherited member. For example, with
        // active false every nonzero cell in either grid is b.
        val p = if (active) this.p else b
        // This when is used as an expression and has no else, so it compiles only while BUCKET and
        // GRADIENT cover every FillType. A new value needs its own grid here.
        return when (fillType) {
            FillType.BUCKET -> arrayOf(
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p, 0, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, 0, 0, 0, p, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0, p, p, 0, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, p, 0, 0, 0, 0, p, p, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, p, 0, 0, 0, 0, 0, 0, p, 0, p, 0, 0, 0, 0),

                intArrayOf(0, 0, 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, p, 0, p, p, p, p, p, p, p, p, 0, p, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, p, p, 0, p, 0, 0, 0, 0),

                intArrayOf(0, 0, 0, 0, 0, 0, 0, p, 0, p, p, p, p, 0, p, 0, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, p, 0, p, p, 0, p, 0, 0, 0, 0, 0, p),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0, 0, p, 0, 0, 0, 0, 0, p, p),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, 0, 0, 0, 0, 0, p, p, p),
            )
            // Same 14-by-20 size as the BUCKET grid, and rows 11 to 13 end with the same set cells
            // in the three rightmost columns, so the two types differ only to the left of that
            // corner.
            FillType.GRADIENT -> arrayOf(
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, p, p, p, p, p, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, 0, p, 0, p, 0, p, 0, p, 0, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, 0, p, 0, 0, p, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, 0, p, 0, p, 0, p, 0, p, 0, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, 0, p, 0, 0, p, p, 0, 0, 0, 0),

                intArrayOf(0, 0, 0, p, p, 0, p, 0, p, 0, p, 0, p, 0, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, 0, p, 0, 0, p, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, 0, p, 0, p, 0, p, 0, p, 0, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, 0, p, 0, 0, p, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, 0, p, 0, p, 0, p, 0, p, 0, 0, p, 0, 0, 0, 0),

                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, 0, p, 0, 0, p, p, 0, 0, 0, 0),
                intArrayOf(0, 0, 0, p, p, 0, p, 0, p, 0, p, 0, p, 0, 0, p, 0, 0, 0, p),
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, 0, p, 0, 0, p, p, 0, 0, p, p),
                intArrayOf(0, 0, 0, p, p, p, p, p, p, p, p, p, p, p, p, p, 0, p, p, p),
            )
        }
    }
}
