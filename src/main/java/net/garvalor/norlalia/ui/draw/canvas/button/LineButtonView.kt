/*
 * Builds a line icon as a fixed grid of coloured dots by overriding the dots and pixels members of
 * DotMatrixView. The only state is the active flag, which picks either p or b as the colour of
 * every filled cell. All other cells hold TRANSPARENT. Setting active stores the flag and calls
 * invalidate. The dots getter reads the flag each time it runs, so the next read of dots after a
 * change returns the matching colour. The getter and the active setter share only that flag, and
 * no call order is needed beyond setting active before the grid is read.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * The (Context, AttributeSet?) pair is the constructor shape Android's layout inflater calls when
 * a view is declared in XML. Both arguments pass unchanged to DotMatrixView, and attrs may be null
 * when the view is built in code. No other constructor is declared, so code that creates the view
 * directly must supply both arguments.
 */
class LineButtonView(
    context: Context,
    attrs: AttributeSet?
) : DotMatrixView(context, attrs) {
    /**
     * Starts false, so a new view draws its icon in the inactive colour b until a caller sets active.
     */
    var active = false
        set(value) {
            // The flag is stored before invalidate so that any redraw after the request reads the
            // new value. The setter does not compare against the old value, so assigning the same
            // value again still asks for a redraw.
            field = value
            // invalidate is the standard View call that marks the view as needing to be drawn
            // again. Without it, a change to active would only appear once some other event caused
            // the view to redraw.
            invalidate()
        }

    // 31 rows of 34 dots: a diagonal line with a square block at each end
    override val dots: Array<IntArray>
        get() {
            // The colour is chosen on each read of dots rather than kept in a field, so the grid
            // always follows the current flag. For example, with active true every filled cell
            // holds p, and with active false every filled cell holds b; no cell ever mixes the
            // two.
            val r = if (active) p else b
            // Unfilled cells take TRANSPARENT. The local name only keeps the rows below readable
            // and does not change the value, so every cell that is not r is the same TRANSPARENT
            // value.
            val emptyDot = TRANSPARENT

            // A new set of arrays is built on every read, so a returned array that a caller
            // changes does not affect later reads. Counting rows from the first array and columns
            // from the first entry, the filled cells are: rows 6–8 at columns 21–23, then one cell
            // per row from column 20 at row 9, moving one column left each row to column 13 at row
            // 16, then rows 17–19 at columns 10–12. Each step touches the previous cell at a
            // corner, so the line is unbroken. Every row has 34 entries.
            return arrayOf(
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, r, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, r, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, r, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, r, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, r, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, r, r, r, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot),
                intArrayOf(emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot, emptyDot)
            )
        }

    /**
     * Returns 34, the same as the entry count of every row in dots. The value is fixed and does
     * not depend on active. If the rows are edited to a different width, this number no longer
     * matches them unless it is changed as well.
     */
    override val pixels: Int
        get() = 34
}
