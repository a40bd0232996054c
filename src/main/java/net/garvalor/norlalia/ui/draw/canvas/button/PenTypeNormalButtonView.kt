/*
 * Supplies a 9-by-9 grid of color values for ManualDotImageView to draw: a solid disc of c cells
 * whose rows narrow to 7 and then 5 cells at the top and bottom, with 0 in the cut corners. The
 * array is rebuilt on each call, so the color follows isActive, B when true and P when false.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class PenTypeNormalButtonView(
    context: Context,
    attrs: AttributeSet?
) : ManualDotImageView(context, attrs) {

    var isActive: Boolean = false
        set(value) {
            field = value
            // A redraw request is needed because getDots reads isActive.
            invalidate()
        }

    override fun getDots(): Array<IntArray> {
            val c = if (isActive) B else P
            return arrayOf(
                intArrayOf(
                    0, 0, c, c, c, c, c, 0, 0
                ),
                intArrayOf(
                    0, c, c, c, c, c, c, c, 0
                ),
                intArrayOf(
                    c, c, c, c, c, c, c, c, c
                ),
                intArrayOf(
                    c, c, c, c, c, c, c, c, c
                ),
                intArrayOf(
                    c, c, c, c, c, c, c, c, c
                ),
                intArrayOf(
                    c, c, c, c, c, c, c, c, c
                ),
                intArrayOf(
                    c, c, c, c, c, c, c, c, c
                ),
                intArrayOf(
                    0, c, c, c, c, c, c, c, 0
                ),
                intArrayOf(
                    0, 0, c, c, c, c, c, 0, 0
                )
            )
        }

    override fun getPixels(): Int = 20
}
