/*
 * Supplies a fixed grid of 14 rows by 14 columns to the DotMatrixView superclass for a lasso
 * control. Set cells hold the inherited p while active is true and b otherwise. Setting active
 * calls invalidate(), and because dots is a getter, the grid read after that redraw reflects the
 * new value.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * attrs is non-null here, so unlike the nullable constructors elsewhere in this package, this view
 * cannot be built with a null AttributeSet.
 */
class LassoButtonView(context: Context, attrs: AttributeSet) : DotMatrixView(context, attrs) {

    /**
     * 24, the same as the other 14-column buttons.
     */
    override val pixels: Int = 24

    var active = false
        set(value) {
            field = value
            invalidate()
        }

    override val dots: Array<IntArray> get() {
        // Shadows the inherited p: this.p names the superclass member and the bare p in the rows
        // below names this local. With active false, every nonzero cell becomes b.
        val p = if (active) {
            this.p
        } else {
            b
        }
        return arrayOf(
            /* 0 */intArrayOf(0, 0, 0, 0, 0, p, p, p, p, p, p, 0, 0, 0),
            /* 1 */intArrayOf(0, 0, 0, p, p, 0, 0, 0, 0, 0, 0, p, 0, 0),
            /* 2 */intArrayOf(0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0),
            /* 3 */intArrayOf(0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p),
            /* 4 */intArrayOf(0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p),

            /* 5 */intArrayOf(p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p),
            /* 6 */intArrayOf(p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p),
            /* 7 */intArrayOf(p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p),
            /* 8 */intArrayOf(0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, 0),
            /* 9 */intArrayOf(0, p, 0, p, p, 0, 0, 0, 0, 0, 0, p, 0, 0),

            /* 10 */intArrayOf(0, 0, p, 0, 0, p, 0, 0, 0, p, p, 0, 0, 0),
            /* 11 */intArrayOf(0, 0, 0, p, p, p, p, p, p, 0, 0, 0, 0, 0),
            /* 12 */intArrayOf(0, 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            /* 13 */intArrayOf(0, 0, p, p, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
        )
    }
}
