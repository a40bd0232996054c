/*
 * Gives the ManualDotImageView base class a fixed pixel value and a fixed grid of dots by
 * overriding its two hooks, and keeps no state of its own.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class GuideVisibilityButtonView(context: Context, attrs: AttributeSet?) : ManualDotImageView(context, attrs) {

    /**
     * Returns the constant 24 on every call, whatever the view's size or the attributes passed in.
     */
    override fun getPixels(): Int = 24

    /**
     * Builds a new array on every call: 14 rows of 14 entries, each entry being T or P. The blank
     * line splits the rows into two blocks of seven. Every row must keep the same length, so
     * editing one row means editing all of them.
     */
    override fun getDots(): Array<IntArray> = arrayOf(
                intArrayOf(T, P, P, T, T, P, P, T, T, T, T, T, T, T),
                intArrayOf(P, P, P, P, P, P, P, P, T, T, T, T, T, T),
                intArrayOf(P, P, P, P, P, P, P, P, T, T, T, T, T, T),
                intArrayOf(T, T, P, T, T, P, P, T, T, T, T, T, T, T),
                intArrayOf(T, P, P, T, T, P, P, T, T, T, T, T, T, T),
                intArrayOf(P, P, P, P, P, P, P, P, T, T, T, T, T, T),
                intArrayOf(P, P, P, P, P, P, P, P, T, T, T, T, T, T),

                intArrayOf(T, P, P, T, T, P, P, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, P, P, P, P, P, T, T),
                intArrayOf(T, T, T, T, T, T, P, T, P, P, P, T, P, T),
                intArrayOf(T, T, T, T, T, P, T, T, P, T, P, T, T, P),
                intArrayOf(T, T, T, T, T, P, T, T, P, P, P, T, T, P),
                intArrayOf(T, T, T, T, T, T, P, T, T, T, T, T, P, T),
                intArrayOf(T, T, T, T, T, T, T, P, P, P, P, P, T, T)
        )
}
