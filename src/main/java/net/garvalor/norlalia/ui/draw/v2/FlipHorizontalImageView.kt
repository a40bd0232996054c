/*
 * Subclasses ManualDotImageView with two fixed overrides: getPixels returns the constant 26, and
 * getDots returns a 14-by-14 grid whose entries are only T or P. Nothing else is overridden.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class FlipHorizontalImageView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    override fun getPixels(): Int = 26

    /**
     * arrayOf builds a new grid on every call, so changing a returned array does not affect later
     * calls; the blank lines group the rows as four, four, four and two.
     */
    override fun getDots(): Array<IntArray> = arrayOf(
            intArrayOf(T, T, T, T, T, T, T, T, T, P, T, T, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, P, P, T, T, T),
            intArrayOf(T, T, P, P, P, P, P, P, P, P, P, P, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),

            intArrayOf(T, T, T, T, P, P, T, T, P, P, T, T, T, T),
            intArrayOf(T, T, T, T, P, P, T, T, P, P, T, T, T, T),
            intArrayOf(T, T, T, P, P, P, T, T, P, T, P, T, T, T),
            intArrayOf(T, T, T, P, P, P, T, T, P, T, P, T, T, T),

            intArrayOf(T, T, P, P, P, P, T, T, P, T, T, P, T, T),
            intArrayOf(T, T, P, P, P, P, T, T, P, T, T, P, T, T),
            intArrayOf(T, P, P, P, P, P, T, T, P, T, T, T, P, T),
            intArrayOf(T, P, P, P, P, P, T, T, P, T, T, T, P, T),

            intArrayOf(P, P, P, P, P, P, T, T, P, T, T, T, T, P),
            intArrayOf(P, P, P, P, P, P, T, T, P, P, P, P, P, P)
    )
}
