/*
 * Draws a fixed one-colour outline icon: every drawn cell uses dotColor and every other cell is 0.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class EditPaletteButtonView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {

    // The icon is drawn in the neutral button colour.
    private val dotColor: Int get() = b

    override val pixels: Int get() {
        return 16
    }

    /**
     * Rebuilt on each read, so dotColor is fetched again every time. The grid is 14 rows by 14
     * columns. The dotColor cells trace the outer outline, and a few single cells sit inside it at
     * (3,5), (5,3), (8,3) and (10,5), given as row then column.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, 0, 0, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, 0, 0, 0),
            intArrayOf(0, 0, 0, dotColor, 0, 0, 0, 0, 0, 0, 0, dotColor, 0, 0),
            intArrayOf(0, 0, dotColor, 0, 0, 0, 0, 0, 0, 0, 0, 0, dotColor, 0),
            intArrayOf(0, dotColor, 0, 0, 0, dotColor, 0, 0, 0, 0, 0, 0, 0, dotColor),
            intArrayOf(dotColor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, dotColor),
            intArrayOf(dotColor, 0, 0, dotColor, 0, 0, 0, 0, 0, 0, 0, 0, 0, dotColor),
            intArrayOf(dotColor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, dotColor),
            intArrayOf(dotColor, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, dotColor),
            intArrayOf(dotColor, 0, 0, dotColor, 0, 0, 0, 0, 0, 0, 0, 0, 0, dotColor),
            intArrayOf(dotColor, 0, 0, 0, 0, 0, 0, 0, 0, dotColor, dotColor, dotColor, 0, dotColor),
            intArrayOf(dotColor, 0, 0, 0, 0, dotColor, 0, 0, 0, dotColor, 0, 0, dotColor, 0),
            intArrayOf(0, dotColor, 0, 0, 0, 0, 0, 0, 0, dotColor, 0, 0, 0, 0),
            intArrayOf(0, 0, dotColor, 0, 0, 0, 0, 0, dotColor, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, dotColor, dotColor, dotColor, dotColor, dotColor, 0, 0, 0, 0, 0, 0))
    }
}
