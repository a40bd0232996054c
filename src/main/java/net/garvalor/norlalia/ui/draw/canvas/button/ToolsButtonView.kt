/*
 * Shows the current drawing tool as a dot-matrix icon. It keeps a DrawMode, maps it to one of six
 * 14 by 14 grids and fills the grid's marked cells with B or P, depending on whether isActive
 * accepts the mode. Setting drawMode calls invalidate() to request a redraw, and getDots and
 * getPixels override what the ManualDotImageView base class reads. The grids are built fresh on
 * each getDots call, so nothing about the chosen colour is cached between modes.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView
import net.garvalor.norlalia.ui.draw.canvas.DrawMode
import net.garvalor.norlalia.ui.draw.canvas.PenMode

class ToolsButtonView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    /**
     * T, P and B are getters, not stored vals, so each use reads the current value from
     * ManualDotImageView rather than a copy taken when the companion is first loaded.
     */
    companion object {
        private val T: Int get() = ManualDotImageView.T
        private val P: Int get() = ManualDotImageView.P
        private val B: Int get() = ManualDotImageView.B

        /**
         * Each grid builder returns 14 rows of 14 ints, shown in 4-row blocks and 4, 4, 4, 2
         * column groups. Cells marked b take the caller's colour and all other cells take T. One
         * layout therefore serves both states: dotsBucket(B) and dotsBucket(P) differ only in
         * those b cells.
         */
        private fun dotsBucket(b: Int) = arrayOf(
                intArrayOf(T, T, T, T,    T, T, T, T,    b, b, b, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, b, b,    T, T, T, b,    T, T),
                intArrayOf(T, T, T, T,    T, b, T, T,    b, b, T, T,    b, T),
                intArrayOf(T, T, T, T,    b, T, T, T,    T, b, b, T,    b, T),

                intArrayOf(T, T, T, b,    T, T, T, T,    T, T, b, T,    b, T),
                intArrayOf(T, T, b, T,    T, T, T, T,    T, T, T, b,    T, T),
                intArrayOf(T, b, T, T,    T, T, T, T,    T, T, T, T,    b, T),
                intArrayOf(b, T, T, T,    T, T, T, T,    T, T, T, T,    T, b),

                intArrayOf(b, b, b, T,    b, b, b, b,    b, b, b, b,    T, b),
                intArrayOf(T, T, T, b,    T, b, b, b,    b, b, b, T,    b, T),
                intArrayOf(T, T, T, T,    b, T, b, b,    b, b, T, b,    T, T),
                intArrayOf(T, T, T, T,    T, b, T, b,    b, T, b, T,    T, T),

                intArrayOf(T, T, T, T,    T, T, b, T,    T, b, T, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, T, b,    b, T, T, T,    T, T),
        )
        /**
         * The line icon is a diagonal stroke from bottom-left to top-right, with a solid 3 by 3
         * block at each end.
         */
        private fun dotsLine(b: Int) = arrayOf(
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, b,    b, b),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, b,    b, b),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, b,    b, b),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, b, T,    T, T),

                intArrayOf(T, T, T, T,    T, T, T, T,    T, b, T, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, T, T,    b, T, T, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, T, b,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, b, T,    T, T, T, T,    T, T),

                intArrayOf(T, T, T, T,    T, b, T, T,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, T,    b, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, b,    T, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(b, b, b, T,    T, T, T, T,    T, T, T, T,    T, T),

                intArrayOf(b, b, b, T,    T, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(b, b, b, T,    T, T, T, T,    T, T, T, T,    T, T),
        )
        /**
         * Rectangle-selection icon: four corner brackets, each inset by one cell, with rows 5 to 8
         * left wholly T.
         */
        private fun dotsSelection(b: Int) = arrayOf(
                intArrayOf(b, b, b, b,    b, T, T, T,    T, b, b, b,    b, b),
                intArrayOf(b, T, T, T,    b, T, T, T,    T, b, T, T,    T, b),
                intArrayOf(b, T, b, b,    b, T, T, T,    T, b, b, b,    T, b),
                intArrayOf(b, T, b, T,    T, T, T, T,    T, T, T, b,    T, b),

                intArrayOf(b, b, b, T,    T, T, T, T,    T, T, T, b,    b, b),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, T,    T, T),

                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(b, b, b, T,    T, T, T, T,    T, T, T, b,    b, b),
                intArrayOf(b, T, b, T,    T, T, T, T,    T, T, T, b,    T, b),
                intArrayOf(b, T, b, b,    b, T, T, T,    T, b, b, b,    T, b),

                intArrayOf(b, T, T, T,    b, T, T, T,    T, b, T, T,    T, b),
                intArrayOf(b, b, b, b,    b, T, T, T,    T, b, b, b,    b, b),
        )
        /**
         * Magic-selection icon: the grid is filled in the lower right and open in the upper left.
         */
        private fun dotsMagic(b: Int) = arrayOf(
                intArrayOf(T, b, b, T,    T, T, b, T,    T, b, T, T,    T, T),
                intArrayOf(b, T, T, b,    T, T, T, T,    b, b, b, T,    T, T),
                intArrayOf(b, T, T, T,    b, T, T, T,    T, b, T, T,    T, T),
                intArrayOf(T, b, T, T,    T, b, T, T,    T, T, T, T,    T, T),

                intArrayOf(T, T, b, T,    T, b, b, T,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, b,    b, b, b, b,    T, T, T, T,    T, T),
                intArrayOf(T, T, T, T,    b, b, b, b,    b, T, T, T,    T, T),
                intArrayOf(T, b, T, T,    T, b, b, b,    b, b, T, T,    T, T),

                intArrayOf(b, b, b, T,    T, T, b, b,    b, b, b, T,    T, T),
                intArrayOf(T, b, T, T,    T, T, T, b,    b, b, b, b,    T, T),
                intArrayOf(T, T, T, b,    T, T, T, T,    b, b, b, b,    b, T),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, b, b, b,    b, b),

                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, b, b,    b, b),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, T, b,    b, b),
        )
        /**
         * Shape icon: a hollow outline that touches all four edges of the grid, with no filled
         * interior.
         */
        private fun dotsShape(b: Int) = arrayOf(
                intArrayOf(T, T, T, T,    T, b, b, b,    b, T, T, T,    T, T),
                intArrayOf(T, T, T, b,    b, T, T, T,    T, b, b, T,    T, T),
                intArrayOf(T, T, b, T,    T, T, T, T,    T, T, T, b,    T, T),
                intArrayOf(T, b, T, T,    T, T, T, T,    T, T, T, T,    b, T),

                intArrayOf(T, b, T, T,    T, T, T, T,    T, T, T, T,    b, T),
                intArrayOf(b, T, T, T,    T, T, T, T,    T, T, T, T,    T, b),
                intArrayOf(b, T, T, T,    T, T, T, T,    T, T, T, T,    T, b),
                intArrayOf(b, T, T, T,    T, T, T, T,    T, T, T, T,    T, b),

                intArrayOf(b, T, T, T,    T, T, T, T,    T, T, T, T,    T, b),
                intArrayOf(T, b, T, T,    T, T, T, T,    T, T, T, T,    b, T),
                intArrayOf(T, b, T, T,    T, T, T, T,    T, T, T, T,    b, T),
                intArrayOf(T, T, b, T,    T, T, T, T,    T, T, T, b,    T, T),

                intArrayOf(T, T, T, b,    b, T, T, T,    T, b, b, T,    T, T),
                intArrayOf(T, T, T, T,    T, b, b, b,    b, T, T, T,    T, T),
        )
        /**
         * Pen icon: the marked cells run diagonally from the top-right corner down to the
         * bottom-left corner.
         */
        private fun dotsPen(b: Int) = arrayOf(
                intArrayOf(T, T, T, T,    T, T, T, T,    T, T, b, b,    T, T),
                intArrayOf(T, T, T, T,    T, T, T, T,    T, b, T, b,    b, T),
                intArrayOf(T, T, T, T,    T, T, T, T,    b, T, b, b,    b, b),
                intArrayOf(T, T, T, T,    T, T, T, b,    T, b, b, b,    b, b),

                intArrayOf(T, T, T, T,    T, T, b, T,    b, b, b, b,    b, T),
                intArrayOf(T, T, T, T,    T, b, T, b,    b, b, b, b,    T, T),
                intArrayOf(T, T, T, T,    b, T, b, b,    b, b, b, T,    T, T),
                intArrayOf(T, T, T, b,    T, b, b, b,    b, b, T, T,    T, T),

                intArrayOf(T, T, b, T,    b, b, b, b,    b, T, T, T,    T, T),
                intArrayOf(T, b, T, b,    b, b, b, b,    T, T, T, T,    T, T),
                intArrayOf(b, T, b, b,    b, b, b, T,    T, T, T, T,    T, T),
                intArrayOf(b, T, T, b,    b, b, T, T,    T, T, T, T,    T, T),

                intArrayOf(b, b, T, T,    b, T, T, T,    T, T, T, T,    T, T),
                intArrayOf(b, b, b, b,    T, T, T, T,    T, T, T, T,    T, T),
        )
    }

    /**
     * Defaults to a normal pen, so a freshly inflated button shows the pen grid in the active
     * colour.
     */
    var drawMode: DrawMode = DrawMode.Pen(PenMode.NORMAL)
        set(value) {
            field = value
            // Without this the icon keeps showing the previous mode's grid until something else
            // triggers a redraw.
            invalidate()
        }

    /**
     * Pen, Bucket and Line are always active. Any other mode is active only if its isShape or
     * isSelection flag is set, and false otherwise.
     */
    fun isActive(): Boolean {
        // Local copy so the type checks and the flag reads below all see the same value, even if
        // drawMode is reassigned meanwhile.
        val drawMode = drawMode
        return when(drawMode) {
            is DrawMode.Pen -> true
            is DrawMode.Bucket -> true
            is DrawMode.Line -> true
            else -> {
                // Note that this checks isSelection, while getDots picks a grid with
                // isRectSelection and isMagicSelection.
                when {
                    drawMode.isShape -> true
                    drawMode.isSelection -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Worked example: with drawMode = DrawMode.Bucket, isActive() returns true, so b = B, and
     * dotsBucket(B) colours every marked bucket cell with B.
     */
    override fun getDots(): Array<IntArray> {
        // Active tools are drawn in B, inactive ones in P.
        val b = if (isActive()) B else P
        // Bucket and Line are picked by type. Every other mode, Pen included, goes to the flag
        // checks below.
        return when (drawMode) {
            is DrawMode.Bucket -> dotsBucket(b)
            is DrawMode.Line -> dotsLine(b)
            else -> {
                // The checks are tried in this order, so a mode with both isRectSelection and
                // isShape set gets the selection grid. A mode with none of the three flags set
                // gets the pen grid.
                when {
                    drawMode.isRectSelection -> dotsSelection(b)
                    drawMode.isMagicSelection -> dotsMagic(b)
                    drawMode.isShape -> dotsShape(b)
                    else -> dotsPen(b)
                }
            }
        }
    }

    /**
     * Fixed value returned to ManualDotImageView. It does not depend on drawMode, so it is the
     * same for every icon.
     */
    override fun getPixels() = 24
}
