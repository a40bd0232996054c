/*
 * Draws the selection icon as an 8x8 grid in one colour, picked by active.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * Rectangle selection tool icon on a 12-cell grid, drawn in the accent colour while active.
 */
class SelectButtonView(context: Context, attrs: AttributeSet?) : DotMatrixView(context, attrs) {

    var active = false
        set(value) {
            field = value
            // Each set triggers a redraw, even when the value is unchanged.
            invalidate()
        }

    override val pixels: Int = 12

    override val dots: Array<IntArray>
        get() {
            // The local p hides the property of the same name; the arrays below get this.p when
            // active, b otherwise, and 0 in the remaining cells.
            val p = if (active) this.p else b
            return arrayOf(
                intArrayOf(p, p, 0, p, p, 0, p, p),
                intArrayOf(p, 0, 0, 0, 0, 0, 0, p),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(p, 0, 0, 0, 0, 0, 0, p),
                intArrayOf(p, 0, 0, 0, 0, 0, 0, p),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(p, 0, 0, 0, 0, 0, 0, p),
                intArrayOf(p, p, 0, p, p, 0, p, p),
            )
        }
}
