/*
 * Supplies a fixed 14 by 14 dot grid to ManualDotImageView and picks one of two grids according to
 * drawMode. Setting drawMode calls invalidate, so the next draw asks getDots again and shows the
 * grid for the new mode. Both grids mark the same cells, four corner shapes around an empty cross.
 * They differ only in whether those cells hold B or P.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.util.AttributeSet
import net.garvalor.norlalia.component.ManualDotImageView

class DrawModeRectSelectImageView(context: Context, attrs: AttributeSet) : ManualDotImageView(context, attrs) {

    /**
     * Starts at DrawMode.Draw. The setter stores the value before calling invalidate, so the
     * redraw reads the new mode.
     */
    var drawMode: DrawMode = DrawMode.Draw
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Returns the same value in both modes; only the dot grid changes with drawMode.
     */
    override fun getPixels(): Int = 26

    override fun getDots(): Array<IntArray> {
        // Builds new arrays on every call, so a mode change takes effect with no cached grid to
        // clear.
        return when (drawMode.isRectSelect()) {
            true -> arrayOf(
                intArrayOf(B, B, B, B, B, T, T, T, T, B, B, B, B, B),
                intArrayOf(B, T, T, T, B, T, T, T, T, B, T, T, T, B),
                intArrayOf(B, T, B, B, B, T, T, T, T, B, B, B, T, B),
                intArrayOf(B, T, B, T, T, T, T, T, T, T, T, B, T, B),
                intArrayOf(B, B, B, T, T, T, T, T, T, T, T, B, B, B),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(B, B, B, T, T, T, T, T, T, T, T, B, B, B),
                intArrayOf(B, T, B, T, T, T, T, T, T, T, T, B, T, B),
                intArrayOf(B, T, B, B, B, T, T, T, T, B, B, B, T, B),
                intArrayOf(B, T, T, T, B, T, T, T, T, B, T, T, T, B),
                intArrayOf(B, B, B, B, B, T, T, T, T, B, B, B, B, B)
            )
            // Any mode for which isRectSelect is false, including the default Draw, gets the P
            // grid.
            false -> arrayOf(
                intArrayOf(P, P, P, P, P, T, T, T, T, P, P, P, P, P),
                intArrayOf(P, T, T, T, P, T, T, T, T, P, T, T, T, P),
                intArrayOf(P, T, P, P, P, T, T, T, T, P, P, P, T, P),
                intArrayOf(P, T, P, T, T, T, T, T, T, T, T, P, T, P),
                intArrayOf(P, P, P, T, T, T, T, T, T, T, T, P, P, P),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(T, T, T, T, T, T, T, T, T, T, T, T, T, T),
                intArrayOf(P, P, P, T, T, T, T, T, T, T, T, P, P, P),
                intArrayOf(P, T, P, T, T, T, T, T, T, T, T, P, T, P),
                intArrayOf(P, T, P, P, P, T, T, T, T, P, P, P, T, P),
                intArrayOf(P, T, T, T, P, T, T, T, T, P, T, T, T, P),
                intArrayOf(P, P, P, P, P, T, T, T, T, P, P, P, P, P)
            )
        }
    }
}
