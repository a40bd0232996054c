/*
 * An Android view for an undo button that extends ManualDotImageView and hands it two fixed
 * values: a size of 24 from getPixels and a square grid of T and P entries from getDots. Neither
 * value depends on context, attrs or any state.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class UndoButtonView(
    context: Context,
    attrs: AttributeSet? = null,
) : ManualDotImageView(context, attrs) {
    /**
     * Every instance returns this same constant, separate from the grid's 14 entries per side.
     */
    override fun getPixels(): Int = 24

    // 14x14 dot pattern of the undo icon
    override fun getDots(): Array<IntArray> {
        // The outer array holds the rows in order from top to bottom, each with 14 entries, and a
        // fresh array is built on each call.
        return arrayOf(
            intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, T),
            intArrayOf(T, T, T, T, P, P, T, T, T, T, T, T, T, T),
            intArrayOf(T, T, T, P, T, P, T, T, T, T, T, T, T, T),
            intArrayOf(T, T, P, T, T, P, P, P, P, P, P, P, T, T),
            intArrayOf(T, P, T, T, T, T, T, T, T, T, T, T, P, T),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(T, P, T, T, T, T, T, T, T, T, T, T, T, P),
            intArrayOf(T, T, P, T, T, P, P, P, P, P, P, P, T, P),
            intArrayOf(T, T, T, P, T, P, T, T, T, T, T, T, P, P),
            intArrayOf(T, T, T, T, P, P, T, T, T, T, P, P, P, P),
            intArrayOf(T, T, T, T, T, P, T, T, T, T, P, P, P, P),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, P, P, P, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, P, P, T, T),
        )
    }
}
