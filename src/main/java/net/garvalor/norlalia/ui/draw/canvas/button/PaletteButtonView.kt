/*
 * Supplies ManualDotImageView with an 8 by 8 grid of dot values for a palette button, and picks
 * one of two grids from isActive. Both grids share one layout and differ only in their second
 * value: P when active and G when inactive. Setting isActive stores the flag and calls invalidate,
 * so the view asks for a redraw.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

class PaletteButtonView(context: Context, attrs: AttributeSet?) :
    ManualDotImageView(context, attrs) {

    /**
     * Returns 16. This value is kept apart from the grid size, since getDots returns 8 rows of 8
     * entries.
     */
    override fun getPixels() = 16

    override fun getDots(): Array<IntArray> =
        if (isActive) {
            arrayOf(
                intArrayOf(T, T, P, P, P, P, P, T),
                intArrayOf(T, P, P, P, T, P, P, P),
                intArrayOf(P, P, T, P, P, P, P, P),
                intArrayOf(P, P, P, P, P, T, T, P),
                intArrayOf(P, T, P, P, P, T, T, T),
                intArrayOf(P, P, P, P, P, P, T, T),
                intArrayOf(P, P, T, P, P, P, T, T),
                intArrayOf(T, P, P, P, P, T, T, T)
            )
        } else {
            arrayOf(
                intArrayOf(T, T, G, G, G, G, G, T),
                intArrayOf(T, G, G, G, T, G, G, G),
                intArrayOf(G, G, T, G, G, G, G, G),
                intArrayOf(G, G, G, G, G, T, T, G),
                intArrayOf(G, T, G, G, G, T, T, T),
                intArrayOf(G, G, G, G, G, G, T, T),
                intArrayOf(G, G, T, G, G, G, T, T),
                intArrayOf(T, G, G, G, G, T, T, T)
            )
        }

    /**
     * Storing the flag alone would not refresh the view. The invalidate call asks for a redraw
     * that can use the other grid.
     */
    var isActive = false
        set(isActive) {
            field = isActive
            invalidate()
        }
}
