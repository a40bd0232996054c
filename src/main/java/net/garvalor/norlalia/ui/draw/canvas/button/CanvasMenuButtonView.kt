/*
 * Supplies a 13 by 13 dot grid to the ManualDotImageView base class, which this view extends, and
 * picks between two versions of it with the isActive flag. Both versions form a lattice:
 * single-entry lines at rows and columns 0, 4, 8 and 12 enclose nine 3 by 3 blocks of
 * ManualDotImageView.T entries. The flag only decides which constant fills the lines, B when true
 * and P when false. Its setter calls invalidate, so the view is scheduled for redraw and the next
 * draw runs with the new flag. getPixels reports a fixed 24 alongside the grid.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

/**
 * The two-argument Context plus AttributeSet constructor has the signature Android's layout
 * inflater calls for views declared in XML. AttributeSet is declared non-null here, so creating
 * the view from code also needs an AttributeSet instance; there is no overload that accepts a
 * missing one.
 */
class CanvasMenuButtonView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {
    /**
     * Returns the constant 24 in both states and is not computed from the grid, which is 13
     * entries wide. Resizing or redrawing the grid in getDots leaves this value at 24 unless it is
     * changed here too.
     */
    override fun getPixels(): Int = 24

    /**
     * Starts false, so a freshly inflated view returns the P-lined pattern from getDots until a
     * caller sets the flag to true.
     */
    var isActive = false
        set(value) {
            // The backing field is written before invalidate runs, so any redraw that invalidate
            // leads to reads the new state, not the old one.
            field = value
            // invalidate is called on every assignment, including one that repeats the current
            // value, so setting the same state again still requests a redraw. As with any View,
            // invalidate is meant to be called on the UI thread; postInvalidate is the variant for
            // other threads.
            invalidate()
        }

    /**
     * Builds and returns a new array of 13 rows, each an IntArray of 13 entries, on every call, so
     * nothing is cached between calls and a caller that changes the result does not change later
     * ones. The rule for an entry is: the line constant when the row index or the column index is
     * a multiple of 4, ManualDotImageView.T otherwise. Worked example: row 5, column 6 gives T
     * because neither 5 nor 6 divides by 4; row 5, column 8 gives the line constant because 8
     * does; every entry of row 4 is the line constant.
     */
    override fun getDots(): Array<IntArray> {
        // The branch is picked from isActive as it stands when getDots is called, so the result
        // always matches the latest value written through the setter. Both branches keep the same
        // shape, and only the constant in the line positions differs between them.
        return if (isActive) {
            // Active pattern, with B in each line position. The 13 columns break down as four
            // one-entry lines at 0, 4, 8 and 12 plus three gaps of three T entries, since 4 + 3 ×
            // 3 = 13. Rows 0, 4, 8 and 12 are entirely B, and the other nine rows carry B only at
            // those four columns. Moving a line means changing both the full row and the matching
            // column in every other row, or the lattice will no longer close.
            arrayOf(
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.B
                ),
                intArrayOf(
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B, ManualDotImageView.B,
                    ManualDotImageView.B
                )
            )
        } else {
            // Inactive pattern, the same layout with P in place of every B. The T entries sit at
            // the same positions as in the active branch, entry for entry, so switching isActive
            // changes only the 88 line entries (four full rows of 13 plus four entries in each of
            // the nine remaining rows) and leaves the 81 T entries untouched. An edit to one
            // branch's layout has to be repeated in the other to keep the two states aligned.
            arrayOf(
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P, ManualDotImageView.T, ManualDotImageView.T, ManualDotImageView.T,
                    ManualDotImageView.P
                ),
                intArrayOf(
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P, ManualDotImageView.P,
                    ManualDotImageView.P
                )
            )
        }
    }

}
