/*
 * Supplies ManualDotImageView with one fixed 14 by 14 grid of dot values for a paste button, built
 * only from T and P entries. It holds no state, so getDots returns the same layout on every call
 * and getPixels reports 24.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

class PasteButtonView(context: Context, attrs: AttributeSet?) :
    ManualDotImageView(context, attrs) {

    override fun getPixels() = 24

    /**
     * A new array is built on each call, and each of the 14 rows holds 14 entries.
     */
    override fun getDots(): Array<IntArray> =
        arrayOf(
            intArrayOf(T, T, P, P, P, P, P, T, T, T, T, T, T, T),
            intArrayOf(P, P, P, T, T, T, P, P, P, T, T, T, T, T),
            intArrayOf(P, P, P, P, P, P, P, P, P, T, T, T, T, T),
            intArrayOf(P, P, P, P, P, P, P, P, P, T, T, T, T, T),
            intArrayOf(P, P, P, P, P, P, P, T, T, T, T, T, T, T),
            intArrayOf(P, P, P, P, P, P, T, P, P, P, P, P, P, P),
            intArrayOf(P, P, P, P, P, T, P, P, T, T, T, T, T, P),
            intArrayOf(P, P, P, P, T, P, P, P, T, T, T, T, T, P),
            intArrayOf(P, P, P, P, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, T, T, T, P, P, P, P, P, P, P, P, P)
        )
}
