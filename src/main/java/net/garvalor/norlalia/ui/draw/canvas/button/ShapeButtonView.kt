/*
 * Draws a button icon as a 14-by-14 grid of dot values, choosing one of three patterns from
 * shapeMode: a diagonal line with square ends, a square outline or a round outline. The
 * ManualDotImageView base asks for the grid through getDots and for a size through getPixels, and
 * this class only supplies them. Setting shapeMode or isActive stores the value and calls
 * invalidate(), so callers may change either at any time and the next draw uses the new pattern or
 * the b/p swap.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView
import net.garvalor.norlalia.ui.draw.canvas.ShapeMode

class ShapeButtonView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    /**
     * Defaults to LINE. The setter calls invalidate() on every assignment, even when the value is
     * unchanged.
     */
    var shapeMode: ShapeMode = ShapeMode.LINE
        set(value) {
            field = value
            invalidate()
        }

    override fun getDots(): Array<IntArray> {
        // This local b shadows ManualDotImageView.b inside getDots. So every b in the grids below
        // means ManualDotImageView.b when isActive is true and ManualDotImageView.p when it is
        // false, while t is never swapped.
        val b = if (isActive) ManualDotImageView.b else ManualDotImageView.p

        // Because this when is used as an expression, it must cover every ShapeMode constant, so
        // adding a constant to the enum needs a matching grid here.
        return when (shapeMode) {
            ShapeMode.LINE -> {
                // Row 0 is the top. There is a 3-by-3 block at the top right, a one-dot diagonal
                // from row 3 column 10 down to row 10 column 3, and a 3-by-3 block at the bottom
                // left.
                arrayOf(
                        intArrayOf(t, t, t, t, t, t, t, t, t, t, t, b, b, b),
                        intArrayOf(t, t, t, t, t, t, t, t, t, t, t, b, b, b),
                        intArrayOf(t, t, t, t, t, t, t, t, t, t, t, b, b, b),
                        intArrayOf(t, t, t, t, t, t, t, t, t, t, b, t, t, t),
                        intArrayOf(t, t, t, t, t, t, t, t, t, b, t, t, t, t),
                        intArrayOf(t, t, t, t, t, t, t, t, b, t, t, t, t, t),
                        intArrayOf(t, t, t, t, t, t, t, b, t, t, t, t, t, t),
                        intArrayOf(t, t, t, t, t, t, b, t, t, t, t, t, t, t),
                        intArrayOf(t, t, t, t, t, b, t, t, t, t, t, t, t, t),
                        intArrayOf(t, t, t, t, b, t, t, t, t, t, t, t, t, t),
                        intArrayOf(t, t, t, b, t, t, t, t, t, t, t, t, t, t),
                        intArrayOf(b, b, b, t, t, t, t, t, t, t, t, t, t, t),
                        intArrayOf(b, b, b, t, t, t, t, t, t, t, t, t, t, t),
                        intArrayOf(b, b, b, t, t, t, t, t, t, t, t, t, t, t)
                )
            }
            ShapeMode.RECTANGLE -> {
                // A one-dot outline on rows and columns 1 to 12, leaving a blank border of t on
                // all four sides.
                arrayOf(
                        intArrayOf(t, t, t, t, t, t, t, t, t, t, t, t, t, t),
                        intArrayOf(t, b, b, b, b, b, b, b, b, b, b, b, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),
                        intArrayOf(t, b, b, b, b, b, b, b, b, b, b, b, b, t),
                        intArrayOf(t, t, t, t, t, t, t, t, t, t, t, t, t, t)
                )
            }
            ShapeMode.CIRCLE -> {
                // Unlike the rectangle, the circle reaches columns 0 and 13 on rows 5 to 8, and
                // rows 0 and 13 on columns 5 to 8, so it spans the whole grid.
                arrayOf(
                        intArrayOf(t, t, t, t, t, b, b, b, b, t, t, t, t, t),  //      ●●●●
                        intArrayOf(t, t, t, b, b, t, t, t, t, b, b, t, t, t),  //    ●●    ●●
                        intArrayOf(t, t, b, t, t, t, t, t, t, t, t, b, t, t),  //   ●        ●
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),  //  ●          ●
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),  //  ●          ●
                        intArrayOf(b, t, t, t, t, t, t, t, t, t, t, t, t, b),  // ●            ●
                        intArrayOf(b, t, t, t, t, t, t, t, t, t, t, t, t, b),  // ●            ●
                        intArrayOf(b, t, t, t, t, t, t, t, t, t, t, t, t, b),  // ●            ●
                        intArrayOf(b, t, t, t, t, t, t, t, t, t, t, t, t, b),  // ●            ●
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),  //  ●          ●
                        intArrayOf(t, b, t, t, t, t, t, t, t, t, t, t, b, t),  //  ●          ●
                        intArrayOf(t, t, b, t, t, t, t, t, t, t, t, b, t, t),  //   ●        ●
                        intArrayOf(t, t, t, b, b, t, t, t, t, b, b, t, t, t),  //    ●●    ●●
                        intArrayOf(t, t, t, t, t, b, b, b, b, t, t, t, t, t)   //      ●●●●
                )
            }
        }

    }

    /**
     * Within this class only getDots reads it. The setter schedules a redraw so the swap between b
     * and p appears on screen.
     */
    var isActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Returns 2 * 12 = 24 for every shape mode and active state.
     */
    override fun getPixels() = 2 * 12
}
