/*
 * Renders a filled circle as a fixed grid of dot values for DotMatrixView to draw, in one of two
 * colors chosen by a boolean flag. Setting active stores the flag and calls invalidate(). The dots
 * getter reads the flag afresh each time it runs, so the color always follows the current flag and
 * no grid is cached between reads. The flag is the only state. The shape of the grid never
 * changes, only the single color placed in its circle cells. pixels returns 28, the length of
 * every row, and the grid has 21 rows, of which only the top 14 hold colored dots.
 */
package net.garvalor.norlalia.draw.common.customview.nibshape

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * Supplies only a shape and a color and declares no drawing code, so turning pixels and dots into
 * marks on screen is left entirely to DotMatrixView. The (Context, AttributeSet?) constructor is
 * the signature Android's layout inflater calls for views declared in XML, and both arguments go
 * straight to the parent unchanged. No touch handling is added here.
 */
class NibShapeCircleButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {
    // インターフェイス
    var active: Boolean = false
        set(active) {
            // The new flag is stored before the redraw is requested. The old value is never
            // compared, so setting active to the value it already holds still asks for a redraw.
            // The flag starts false, so a newly created view shows b until active is set to true.
            field = active
            // invalidate() asks the Android framework to redraw this view. Because dots picks its
            // color only when read, this call is what puts a changed flag on screen instead of
            // leaving the old color up until some unrelated redraw. Android expects invalidate()
            // to be called on the UI thread, so active should be set from there.
            invalidate()
        }

    // プロパティ
    override val pixels: Int
        get() = 28
    /**
     * A new set of 21 IntArrays is built on every read, so each caller gets its own grid. Changes
     * made to a returned array are not seen by the next read, and the color always matches active
     * at the moment of the read. Every row has 28 entries, equal to pixels, and any edit to a row
     * has to keep that length. Example: with active false, row 0 is twelve 0 entries, then four b
     * entries in columns 12 to 15, then twelve more 0 entries.
     */
    override val dots: Array<IntArray>
        get() {
            // 28x21 のドットパターン。0 は塗らないドット
            val color = if (active) p else b
            // The circle spans rows 0 to 13. Their colored runs are 4, 8, 10, 12, 12, 14, 14, 14,
            // 14, 12, 12, 10, 8 and 4 wide, the same from the top down as from the bottom up. Each
            // run is centered with (28 - width) / 2 empty cells on each side. For width 10 that
            // gives 9 cells on each side, so the color fills columns 9 to 18, and the widest rows
            // fill columns 7 to 20. Every colored cell holds the same color value, so the circle
            // is one flat color. Empty cells are 0 in the upper rows and DotMatrixView.TRANSPARENT
            // in the lower ones, and rows 14 to 20 hold no color at all.
            return arrayOf<IntArray>(
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color, color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color, color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color, color, color, color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color, color, color, color, color, color, color,
                    0, 0, 0, 0, 0, 0, 0
                ),
                intArrayOf(
                    0, 0, 0, 0, 0, 0, 0,
                    color, color, color, color, color, color, color, color, color, color, color, color, color, color,
                    0,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    color, color, color, color, color, color, color, color, color, color, color, color, color, color,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    color, color, color, color, color, color, color, color, color, color, color, color,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    color, color, color, color, color, color, color, color, color, color, color, color,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT,
                    color, color, color, color, color, color, color, color, color, color,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    color, color, color, color, color, color, color, color,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    color, color, color, color,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                ),
                intArrayOf(
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT,
                    DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT, DotMatrixView.TRANSPARENT
                )
            )
        }
}
