/*
 * Draws the eraser icon as an 8x8 grid whose set cells share one colour, chosen by active.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * Eraser tool icon on a 12-cell grid, drawn in the accent colour while active.
 */
class EraserButtonView(context: Context, attrs: AttributeSet?) : DotMatrixView(context, attrs) {

    var active = false
        set(value) {
            field = value
            // Requests a redraw so dots is read again with the new active value.
            invalidate()
        }

    override val pixels: Int = 12

    override val dots: Array<IntArray>
        get() {
            // Shadows the property p: inside the rows, p is this.p while active and b otherwise,
            // so when inactive the whole icon uses b.
            val p = if (active) this.p else b
            return arrayOf(
                intArrayOf(0, 0, 0, 0, 0, p, p, 0),
                intArrayOf(0, 0, 0, 0, p, p, p, p),
                intArrayOf(0, 0, 0, p, p, p, p, p),
                intArrayOf(0, 0, p, 0, p, p, p, 0),
                intArrayOf(0, p, 0, 0, 0, p, 0, 0),
                intArrayOf(p, 0, 0, 0, p, 0, 0, 0),
                intArrayOf(0, p, 0, p, 0, 0, 0, 0),
                intArrayOf(0, 0, p, p, p, p, p, p),
            )
        }
}
