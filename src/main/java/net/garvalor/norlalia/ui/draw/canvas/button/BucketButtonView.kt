/*
 * Draws a bucket as a dot-grid button whose grid depends on whether it is active. It extends
 * ManualDotImageView and supplies its content through two overrides: getDots for the grid and
 * getPixels for a fixed 24. Setting isActive stores the flag and invalidates the view, and the
 * next getDots call reads that flag to pick a grid.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class BucketButtonView(
    context: Context,
    attrs: AttributeSet? = null
) : ManualDotImageView(context, attrs) {

    /**
     * Defaults to false, so a new button returns the P grid until something sets this.
     */
    var isActive = false
        set(value) {
            field = value
            // invalidate schedules a redraw; without it the old grid would stay on screen until
            // some other event redrew the view.
            invalidate()
        }

    /**
     * A new array is built on every call, so callers always get the grid for the current state.
     * Both grids are 14 rows of 14 cells.
     */
    override fun getDots(): Array<IntArray> =
            if (isActive) {
                // Marked cells use B and the rest use T; the pattern matches the inactive grid
                // cell for cell, so only the value changes with state.
                arrayOf(
                    intArrayOf(T, T, T, T, T, T, T, T, B, B, B, T, T, T),
                    intArrayOf(T, T, T, T, T, T, B, B, T, T, T, B, T, T),
                    intArrayOf(T, T, T, T, T, B, T, T, B, B, T, T, B, T),
                    intArrayOf(T, T, T, T, B, T, T, T, T, B, B, T, B, T),
                    intArrayOf(T, T, T, B, T, T, T, T, T, T, B, T, B, T),
                    intArrayOf(T, T, B, T, T, T, T, T, T, T, T, B, T, T),
                    intArrayOf(T, B, T, T, T, T, T, T, T, T, T, T, B, T),
                    intArrayOf(B, T, T, T, T, T, T, T, T, T, T, T, T, B),
                    intArrayOf(B, B, B, T, B, B, B, B, B, B, B, B, T, B),
                    intArrayOf(T, T, T, B, T, B, B, B, B, B, B, T, B, T),
                    intArrayOf(T, T, T, T, B, T, B, B, B, B, T, B, T, T),
                    intArrayOf(T, T, T, T, T, B, T, B, B, T, B, T, T, T),
                    intArrayOf(T, T, T, T, T, T, B, T, T, B, T, T, T, T),
                    intArrayOf(T, T, T, T, T, T, T, B, B, T, T, T, T, T)
                )
            } else {
                // Inactive grid: the same positions hold P instead of B.
                arrayOf(
                    intArrayOf(T, T, T, T, T, T, T, T, P, P, P, T, T, T),
                    intArrayOf(T, T, T, T, T, T, P, P, T, T, T, P, T, T),
                    intArrayOf(T, T, T, T, T, P, T, T, P, P, T, T, P, T),
                    intArrayOf(T, T, T, T, P, T, T, T, T, P, P, T, P, T),
                    intArrayOf(T, T, T, P, T, T, T, T, T, T, P, T, P, T),
                    intArrayOf(T, T, P, T, T, T, T, T, T, T, T, P, T, T),
                    intArrayOf(T, P, T, T, T, T, T, T, T, T, T, T, P, T),
                    intArrayOf(P, T, T, T, T, T, T, T, T, T, T, T, T, P),
                    intArrayOf(P, P, P, T, P, P, P, P, P, P, P, P, T, P),
                    intArrayOf(T, T, T, P, T, P, P, P, P, P, P, T, P, T),
                    intArrayOf(T, T, T, T, P, T, P, P, P, P, T, P, T, T),
                    intArrayOf(T, T, T, T, T, P, T, P, P, T, P, T, T, T),
                    intArrayOf(T, T, T, T, T, T, P, T, T, P, T, T, T, T),
                    intArrayOf(T, T, T, T, T, T, T, P, P, T, T, T, T, T)
                )
            }

    override fun getPixels(): Int = 24
}
