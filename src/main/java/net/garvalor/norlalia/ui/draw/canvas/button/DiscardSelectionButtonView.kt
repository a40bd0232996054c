/*
 * Supplies a second 14-by-14 dot-matrix icon to DotMatrixView, using the same pixel count and cell
 * constants as the cut button. It also adds an isMoving flag. Assigning that flag only stores the
 * value and asks the view to redraw.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * attrs defaults to null, so code can build the view from a Context alone, as the Compose preview
 * does.
 */
class DiscardSelectionButtonView(
    context: Context,
    attrs: AttributeSet? = null,
) : DotMatrixView(context, attrs) {

    // Cell values: T leaves a cell empty, P paints it in the brand colour.
    private val T = DotMatrixView.TRANSPARENT
    private val P = p

    var isMoving = false
        set(value) {
            field = value
            // invalidate() runs on every assignment, even when the value is unchanged, so each set
            // schedules a redraw.
            invalidate()
        }

    override val pixels: Int
        get() = 24

    /**
     * As with the cut button, a fresh array is built on each read. Every one of the 14 rows holds
     * 14 cells.
     */
    override val dots: Array<IntArray>
        get() = arrayOf(
            intArrayOf(T, T, T, T, T, T, T, T, T, P, T, T, T, P),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, P, T, P, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, P, T, T),
            intArrayOf(P, P, T, P, P, T, P, P, T, T, P, T, P, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, P, T, T, T, P),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, P, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, P, T, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, P, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, P, T, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, P, T, T, T),
            intArrayOf(P, P, T, P, P, T, P, P, T, P, P, T, T, T),
        )
}
