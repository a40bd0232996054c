/*
 * Provides a push button whose dots and pushedDots images are fixed 6-row by 15-column grids of
 * colour resource IDs. Each grid has magenta cells in three rows, two single primary cells, and
 * white everywhere else. The grids live in the companion object, so every instance returns the
 * same two arrays instead of building new ones. The class holds no state of its own. The
 * pushedDots grid is the dots grid moved down one row.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import widgets.PushButtonView

import net.garvalor.norlalia.R

/**
 * There is no state flag, so the pictures never change and nothing here calls invalidate.
 */
class DotButton(context: Context, attrs: AttributeSet) : PushButtonView(context, attrs) {

    /**
     * The same for every instance; AnimationPlayButton returns 30f.
     */
    override val pixelBlocks: Float
        get() = 50f

    /**
     * Qualified with Companion because inside this getter a bare dots would name this property
     * itself and recurse. The same array object is returned on every read, so writing into it
     * would change the image of every DotButton.
     */
    override val dots: Array<IntArray>
        get() = Companion.dots

    /**
     * Qualified with Companion for the same reason as dots.
     */
    override val pushedDots: Array<IntArray>
        get() = Companion.pushedDots

    /**
     * Paired with shadowBlockScale at 5f; AnimationPlayButton uses 1f and 2f.
     */
    override val textBlockScale: Float
        get() = 3f

    override val shadowBlockScale: Float
        get() = 5f

    /**
     * Created once when the class is initialised and shared by all DotButton instances.
     */
    companion object {

        /**
         * Row 0 is white except for primary at column 12, rows 1 to 3 carry the magenta cells, row
         * 4 is white except for primary at column 0, and row 5 is all white.
         */
        private val dots =
            arrayOf(
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta),
                intArrayOf(R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta),
                intArrayOf(R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta),
                intArrayOf(R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white)
            )

        /**
         * Row 0 is all white and rows 1 to 5 repeat resting rows 0 to 4, so everything moves down
         * one cell and the blank row 5 of the resting grid drops off. For example, the primary
         * cell at row 0, column 12 of dots sits at row 1, column 12 here.
         */
        private val pushedDots =
            arrayOf(
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta),
                intArrayOf(R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta),
                intArrayOf(R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_white, R.color.push_button_magenta, R.color.push_button_white, R.color.push_button_magenta),
                intArrayOf(R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white)
            )
    }
}
