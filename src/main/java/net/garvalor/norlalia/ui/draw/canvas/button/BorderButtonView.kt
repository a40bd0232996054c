/*
 * Draws a dot-matrix heart. The dots getter builds a fresh grid of 12 rows by 13 columns each time
 * it is read. Setting filledColor changes the outline colour and calls invalidate to request a
 * redraw with the new grid.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class BorderButtonView(
    context: Context,
    attrs: AttributeSet? = null,
) : DotMatrixView(context, attrs) {

    // Cell values: T leaves a cell empty, P paints it in the brand colour.
    private val T = DotMatrixView.TRANSPARENT
    private val P = p

    override val pixels: Int
        get() = 24

    /**
     * Starts as T, so until it is set the outline is transparent and only the P cells show.
     */
    var filledColor: Int = T
        set(value) {
            field = value
            invalidate()
        }

    // Heart outline drawn in filledColor, inner area in P, outside transparent
    override val dots: Array<IntArray> get() {
        // Read once per call, so every outline cell in the new array takes the current colour.
        val o = filledColor
        return arrayOf(
            intArrayOf(T, T, o, o, o, T, T, T, o, o, o, T, T),
            intArrayOf(T, o, P, P, P, o, T, o, P, P, P, o, T),
            intArrayOf(o, P, P, P, P, P, o, P, P, P, P, P, o),
            intArrayOf(o, P, P, P, P, P, P, P, P, P, P, P, o),
            intArrayOf(o, P, P, P, P, P, P, P, P, P, P, P, o),
            intArrayOf(o, P, P, P, P, P, P, P, P, P, P, P, o),
            intArrayOf(T, o, P, P, P, P, P, P, P, P, P, o, T),
            intArrayOf(T, T, o, P, P, P, P, P, P, P, o, T, T),
            intArrayOf(T, T, T, o, P, P, P, P, P, o, T, T, T),
            intArrayOf(T, T, T, T, o, P, P, P, o, T, T, T, T),
            intArrayOf(T, T, T, T, T, o, P, o, T, T, T, T, T),
            intArrayOf(T, T, T, T, T, T, o, T, T, T, T, T, T),
        )
    }
}
