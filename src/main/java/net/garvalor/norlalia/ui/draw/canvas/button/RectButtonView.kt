/*
 * Supplies a 14-by-14 grid of color values for ManualDotImageView: a one-cell ring of c on rows
 * and columns 1 and 12, with T in every other cell. The array is rebuilt on each call, so the ring
 * color follows isActive, B when true and P when false.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

/**
 * Unlike the pen buttons, attrs is non-null here, so this view cannot be built with a null
 * AttributeSet.
 */
class RectButtonView(
    context: Context,
    attrs: AttributeSet
) : ManualDotImageView(context, attrs) {

    var isActive: Boolean = false
        set(value) {
            field = value
            // A redraw request is needed because the ring color depends on isActive.
            invalidate()
        }

    override fun getDots(): Array<IntArray> {
            val c = if (isActive) B else P
            return arrayOf(
                intArrayOf(
                    T,  T,  T, T, T, T, T, T, T, T, T, T, T, T
                ),
                intArrayOf(
                    T,  c,  c, c, c, c, c, c, c, c, c, c, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  T, T, T, T, T, T, T, T, T, T, c, T
                ),
                intArrayOf(
                    T,  c,  c, c, c, c, c, c, c, c, c, c, c, T
                ),
                intArrayOf(
                    T,  T,  T, T, T, T, T, T, T, T, T, T, T, T
                )
            )
        }

    override fun getPixels(): Int = 24
}
