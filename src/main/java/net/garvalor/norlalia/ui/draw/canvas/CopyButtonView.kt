/*
 * Supplies a fixed 14 by 14 grid of cell values for the DotMatrixView base class to draw as a copy
 * icon, plus a constant pixels value of 24.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class CopyButtonView constructor(context: Context, attrs: AttributeSet) :
    DotMatrixView(context, attrs) {

    // Cell values: T leaves a cell empty, P paints it in the brand colour.
    private val T = DotMatrixView.TRANSPARENT
    private val P = p

    /**
     * Being a getter, every read builds new arrays; the cells outline two overlapping sheets, the
     * back one in rows and columns 0 to 8, the front one in rows and columns 5 to 13 with a cut
     * top-left corner.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(T, T, P, P, P, P, P, P, P, T, T, T, T, T),
            intArrayOf(T, P, P, T, T, T, T, T, P, T, T, T, T, T),
            intArrayOf(P, P, P, T, T, T, T, T, P, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, P, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, P, P, P, P, P, P, P),
            intArrayOf(P, T, T, T, T, T, P, P, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, P, P, P, T, T, T, T, T, P),
            intArrayOf(P, P, P, P, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, P, P, P, P, P, P, P, P)
        )
    }

    /**
     * Fixed at 24, independent of the grid.
     */
    override val pixels: Int get() {
        return 24
    }
}
