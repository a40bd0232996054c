/*
 * Feeds the ManualDotImageView base a fixed 14-by-14 grid of P and T values plus a constant from
 * getPixels, and keeps no state of its own. The P cells of rows 0–5 form a filled wedge, and rows
 * 8–13 repeat its outline upside down around the all-T rows 6 and 7. Column 11 holds a run of P
 * from row 2 through row 11.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class FlipVerticalButtonView(context: Context, attrs: AttributeSet? = null) :
    ManualDotImageView(context, attrs) {

    /**
     * Returns the same constant whatever the context, attributes or grid.
     */
    override fun getPixels(): Int = 24

    /**
     * Builds a fresh 14-row, 14-column array on every call, so callers never share one
     * instance.
     */
    override fun getDots(): Array<IntArray> = arrayOf(
            intArrayOf(P, P, T, T, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, P, P, P, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, P, P, P, P, P, T, T, T, T, T, P, T, T),
            intArrayOf(P, P, P, P, P, P, P, P, T, T, T, P, T, T),
            intArrayOf(P, P, P, P, P, P, P, P, P, P, T, P, T, T),
            intArrayOf(P, P, P, P, P, P, P, P, P, P, T, P, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, P, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, T, T, P, T, T),
            intArrayOf(P, P, P, P, P, P, P, P, P, P, T, P, T, T),
            intArrayOf(P, T, T, T, T, T, T, T, P, P, T, P, P, P),
            intArrayOf(P, T, T, T, T, T, P, P, T, T, T, P, P, T),
            intArrayOf(P, T, T, T, P, P, T, T, T, T, T, P, T, T),
            intArrayOf(P, T, P, P, T, T, T, T, T, T, T, T, T, T),
            intArrayOf(P, P, T, T, T, T, T, T, T, T, T, T, T, T)
        )
}
