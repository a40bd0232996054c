/*
 * Supplies a 9-by-9 grid of color values for ManualDotImageView to draw: a checkerboard of c cells
 * inside a round outline, with the corner cells set to 0. getDots builds a fresh array on every
 * call, so its output always follows isActive, which picks B when true and P when false.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class PenTypeMeshButtonView(
    context: Context,
    attrs: AttributeSet?
) : ManualDotImageView(context, attrs) {

    var isActive: Boolean = false
        set(value) {
            field = value
            // Without this the view would keep its old colors until something else forced a
            // redraw.
            invalidate()
        }

    override fun getDots(): Array<IntArray> {
            val c = if (isActive) B else P
            return arrayOf(
                intArrayOf(
                    0, 0, c, 0, c, 0, c, 0, 0
                ),
                intArrayOf(
                    0, c, 0, c, 0, c, 0, c, 0
                ),
                intArrayOf(
                    c, 0, c, 0, c, 0, c, 0, c
                ),
                intArrayOf(
                    0, c, 0, c, 0, c, 0, c, 0
                ),
                intArrayOf(
                    c, 0, c, 0, c, 0, c, 0, c
                ),
                intArrayOf(
                    0, c, 0, c, 0, c, 0, c, 0
                ),
                intArrayOf(
                    c, 0, c, 0, c, 0, c, 0, c
                ),
                intArrayOf(
                    0, c, 0, c, 0, c, 0, c, 0
                ),
                intArrayOf(
                    0, 0, c, 0, c, 0, c, 0, 0
                )
            )
        }

    override fun getPixels(): Int = 20
}
