/*
 * Supplies a push button with two dot-art icons chosen by the playing flag: two vertical bars when
 * playing is true and a right-pointing triangle when it is false. Both dots and pushedDots branch
 * on playing each time they are read, so the icons are swapped by changing the flag and redrawing.
 * The three scale values are constants and do not depend on the state. In each state, the
 * pushedDots image is the dots image moved down one row, with the blank row shifted from the
 * bottom to the top. Grid entries are colour resource IDs, not resolved colour values.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import widgets.PushButtonView

import net.garvalor.norlalia.R

/**
 * アニメーションの再生・停止ボタン
 */
class AnimationPlayButton(context: Context, attrs: AttributeSet) : PushButtonView(context, attrs) {

    /**
     * The setter always stores the value and calls invalidate, even when the value equals the
     * current one, so setting the same state twice still requests a redraw. The flag starts false,
     * so a new button shows the triangle.
     */
    var playing = false
        set(value) {
            field = value
            // Needed because dots and pushedDots are computed on each read; without this request
            // the view would keep showing the previous icon until something else redrew it.
            invalidate()
        }

    /**
     * A new array is built on every read, so the grid always reflects the current playing value.
     * When playing is false the grid is 11 rows by 10 columns. Column 0 and row 10 are white. The
     * primary run in each row starts at column 1 and ends at column 2, 4, 6, 8, 9, 9, 8, 6, 4, 2
     * for rows 0 to 9, which forms a triangle pointing right.
     */
    override val dots: Array<IntArray>
        get() = if (playing)
            /**
             * The playing grid is 12 rows by 9 columns, one more row and one fewer column than the
             * triangle. Rows 0 to 10 are primary in columns 0–2 and 6–8, with white columns 3–5
             * between them, giving two bars three cells wide. Row 11 is all white, which leaves a
             * blank line at the bottom for the pushed version to move.
             */
            arrayOf(
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white)
            )
        else
            arrayOf(
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white)
            )

    /**
     * Built the same way, with the same dimensions as dots for each value of playing. Each branch
     * is the dots image shifted down by one row: the all-white row that ends dots comes first
     * here, and the other rows follow unchanged, so pushed row r+1 equals resting row r. For
     * example, in the triangle branch pushed row 5 is primary in columns 1–9, matching resting row
     * 4. Any edit to a dots row must be copied to the row below it here to keep the shift exact.
     */
    override val pushedDots: Array<IntArray>
        get() = if (playing)
            /**
             * In the bars branch row 0 is white and rows 1 to 11 carry the bars, so the bars fill
             * the same 11 rows as in dots but start one row lower.
             */
            arrayOf(
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary)
            )
        else
            arrayOf(
                intArrayOf(R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white),
                intArrayOf(R.color.push_button_white, R.color.primary, R.color.primary, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white, R.color.push_button_white)
            )

    /**
     * Constant in both states; DotButton returns 3f for this property.
     */
    override val textBlockScale: Float
        get() = 1f

    /**
     * Twice textBlockScale here; DotButton uses 5f.
     */
    override val shadowBlockScale: Float
        get() = 2f

    /**
     * Constant in both states, even though the two icons have different sizes (12×9 and 11×10);
     * DotButton returns 50f.
     */
    override val pixelBlocks: Float
        get() = 30f

    /**
     * DEFAULT_STATE is a compile-time Int constant and can be read without an instance as
     * AnimationPlayButton.DEFAULT_STATE.
     */
    companion object {
        const val DEFAULT_STATE = 0
    }
}
