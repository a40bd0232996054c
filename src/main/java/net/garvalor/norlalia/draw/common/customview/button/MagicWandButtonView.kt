/*
 * Supplies a fixed grid of 14 rows by 14 columns to the DotMatrixView superclass for a magic-wand
 * control. Set cells take the inherited p while active and b otherwise. The active setter calls
 * invalidate(), and dots is recomputed on each read, so the new value shows after the requested
 * redraw.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * Takes a non-null AttributeSet, so it has to be built with attributes, as it is when inflated
 * from a layout.
 */
class MagicWandButtonView(context: Context, attrs: AttributeSet) : DotMatrixView(context, attrs) {

    /**
     * Same 24 as the lasso button, whose grid also has 14 columns.
     */
    override val pixels: Int = 24

    var active = false
        set(value) {
            field = value
            invalidate()
        }

    override val dots: Array<IntArray> get() {
        // The local p hides the inherited p, which is why the inherited one is reached as this.p.
        // With active true, each nonzero cell holds that inherited value.
        val p = if (active) {
            this.p
        } else {
            b
        }
        return arrayOf(
                /* 0 */intArrayOf(0, p, p, 0, 0, 0, p, 0, 0, p, 0, 0, 0, 0),
                /* 1 */intArrayOf(p, 0, 0, p, 0, 0, 0, 0, p, p, p, 0, 0, 0),
                /* 2 */intArrayOf(p, 0, 0, 0, p, 0, 0, 0, 0, p, 0, 0, 0, 0),
                /* 3 */intArrayOf(0, p, 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, 0),
                /* 4 */intArrayOf(0, 0, p, 0, 0, p, p, 0, 0, 0, 0, 0, 0, 0),

                /* 5 */intArrayOf(0, 0, 0, p, p, p, p, p, 0, 0, 0, 0, 0, 0),
                /* 6 */intArrayOf(0, 0, 0, 0, p, p, p, p, p, 0, 0, 0, 0, 0),
                /* 7 */intArrayOf(0, p, 0, 0, 0, p, p, p, p, p, 0, 0, 0, 0),
                /* 8 */intArrayOf(p, p, p, 0, 0, 0, p, p, p, p, p, 0, 0, 0),
                /* 9 */intArrayOf(0, p, 0, 0, 0, 0, 0, p, p, p, p, p, 0, 0),

                /* 10 */intArrayOf(0, 0, 0, p, 0, 0, 0, 0, p, p, p, p, p, 0),
                /* 11 */intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p, p, p),
                /* 12 */intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p, p),
                /* 13 */intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, p, p, p),
        )
    }
}
