/*
 * Supplies a fixed dot-matrix icon to the DotMatrixView base class by overriding two values: a
 * pixel count of 24 and a square grid of cells, each either transparent or the colour held in P.
 * This class has no drawing code of its own. It only provides the data the base class reads.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class CutButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {

    // Cell values: T leaves a cell empty, P paints it in the brand colour.
    private val T = DotMatrixView.TRANSPARENT
    /**
     * P captures the value p has when this object is constructed.
     */
    private val P = p

    override val pixels: Int
        get() = 24

    /**
     * The getter builds a new array on every read. All 14 rows hold 14 cells, so the grid is
     * square.
     */
    override val dots: Array<IntArray>
        get() = arrayOf(
            intArrayOf(P, P, T, T, T, T, T, T, T, T, T, T, P, P),
            intArrayOf(P, P, P, T, T, T, T, T, T, T, T, P, P, P),
            intArrayOf(P, P, P, P, T, T, T, T, T, T, P, P, P, P),
            intArrayOf(T, P, P, P, P, T, T, T, T, P, P, P, P, T),
            intArrayOf(T, T, P, P, P, P, T, T, P, P, P, P, T, T),
            intArrayOf(T, T, T, P, P, P, P, T, P, P, P, T, T, T),
            intArrayOf(T, T, T, T, P, P, P, P, T, P, T, T, T, T),
            intArrayOf(T, T, T, T, T, P, P, P, P, T, T, T, T, T),
            intArrayOf(T, P, P, P, P, T, P, P, P, P, P, P, P, T),
            intArrayOf(P, T, T, T, P, P, T, P, P, P, T, T, T, P),
            intArrayOf(P, T, T, T, P, P, T, T, P, P, T, T, T, P),
            intArrayOf(P, T, T, P, P, T, T, T, T, P, P, T, T, P),
            intArrayOf(T, P, P, P, T, T, T, T, T, T, P, P, P, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
        )
}
