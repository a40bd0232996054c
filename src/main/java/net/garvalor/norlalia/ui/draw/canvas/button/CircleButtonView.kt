/*
 * Draws a 14 by 14 dot ring through ManualDotImageView whose dot value depends on isActive.
 * Setting isActive stores the flag and calls invalidate(), and getDots rebuilds the grid on each
 * call, choosing B or P for the ring's cells.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

/**
 * No parameter has a default, so only this two-argument constructor exists, and attrs is non-null,
 * so every caller must supply an AttributeSet.
 */
class CircleButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : ManualDotImageView(context, attrs) {

    override fun getPixels() = 24

    /**
     * Starts false, so the ring uses P until the flag is set.
     */
    var isActive: Boolean = false
        set(value) {
            field = value
            // Asks Android to redraw the view, so the grid picked by the new flag value appears
            // without waiting for another redraw.
            invalidate()
        }

    override fun getDots(): Array<IntArray> {
        // Only the ring cells change with the flag; T cells stay the same either way.
        val p = if (isActive) B else P
        // The ring is symmetric top to bottom and left to right. For example, rows 0 and 13 set
        // columns 5 to 8, and rows 5 to 8 set only columns 0 and 13.
        return arrayOf(
                intArrayOf(T, T, T, T, T, p, p, p, p, T, T, T, T, T),
                intArrayOf(T, T, T, p, p, T, T, T, T, p, p, T, T, T),
                intArrayOf(T, T, p, T, T, T, T, T, T, T, T, p, T, T),
                intArrayOf(T, p, T, T, T, T, T, T, T, T, T, T, p, T),
                intArrayOf(T, p, T, T, T, T, T, T, T, T, T, T, p, T),
                intArrayOf(p, T, T, T, T, T, T, T, T, T, T, T, T, p),
                intArrayOf(p, T, T, T, T, T, T, T, T, T, T, T, T, p),
                intArrayOf(p, T, T, T, T, T, T, T, T, T, T, T, T, p),
                intArrayOf(p, T, T, T, T, T, T, T, T, T, T, T, T, p),
                intArrayOf(T, p, T, T, T, T, T, T, T, T, T, T, p, T),
                intArrayOf(T, p, T, T, T, T, T, T, T, T, T, T, p, T),
                intArrayOf(T, T, p, T, T, T, T, T, T, T, T, p, T, T),
                intArrayOf(T, T, T, p, p, T, T, T, T, p, p, T, T, T),
                intArrayOf(T, T, T, T, T, p, p, p, p, T, T, T, T, T)
        )
    }

}
