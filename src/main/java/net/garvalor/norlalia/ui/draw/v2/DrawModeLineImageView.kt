/*
 * Renders a dot-grid icon of a diagonal line whose dot values depend on the current drawing mode,
 * as a subclass of ManualDotImageView. Setting drawMode stores the new mode and requests a redraw.
 * The overrides of getDots and getPixels supply the grid matching the mode at the moment of each
 * call, plus a fixed number.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

class DrawModeLineImageView(context: Context, attrs: AttributeSet) :
        ManualDotImageView(context, attrs) {
    /**
     * Starts as DrawMode.Draw, so a freshly inflated view shows the grid from the else branch
     * until a caller assigns another mode.
     */
    var drawMode: DrawMode = DrawMode.Draw
        set(value) {
            // The field must be stored before invalidate(), so that any redraw it schedules reads
            // the new mode in getDots.
            field = value
            // Without this call the view would keep showing the previous mode's grid until
            // something else triggers a redraw.
            invalidate()
        }

    /**
     * Built fresh on every call and picked by drawMode at that moment. Both grids are 14 by 14
     * with the same shape, a diagonal from bottom-left to top-right with 3x3 corner blocks. They
     * differ only in the value of the set cells.
     */
    override fun getDots(): Array<IntArray> = when (drawMode) {
            // Only Line gets the first grid. Draw and every other DrawMode value fall through to
            // the else grid, so a newly added mode shows that grid unless it gets its own branch
            // here.
            DrawMode.Line ->
                arrayOf(
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, T, B, B, B),
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, T, B, B, B),
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, T, B, B, B),
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, B, T, T, T),
                        intArrayOf(T, T, T, T, T, T, T, T, T, B, T, T, T, T),
                        intArrayOf(T, T, T, T, T, T, T, T, B, T, T, T, T, T),
                        intArrayOf(T, T, T, T, T, T, T, B, T, T, T, T, T, T),
                        intArrayOf(T, T, T, T, T, T, B, T, T, T, T, T, T, T),
                        intArrayOf(T, T, T, T, T, B, T, T, T, T, T, T, T, T),
                        intArrayOf(T, T, T, T, B, T, T, T, T, T, T, T, T, T),
                        intArrayOf(T, T, T, B, T, T, T, T, T, T, T, T, T, T),
                        intArrayOf(B, B, B, T, T, T, T, T, T, T, T, T, T, T),
                        intArrayOf(B, B, B, T, T, T, T, T, T, T, T, T, T, T),
                        intArrayOf(B, B, B, T, T, T, T, T, T, T, T, T, T, T)
                )
            else ->
                arrayOf(
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, T, P, P, P),
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, T, P, P, P),
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, T, P, P, P),
                        intArrayOf(T, T, T, T, T, T, T, T, T, T, P, T, T, T),
                        intArrayOf(T, T, T, T, T, T, T, T, T, P, T, T, T, T),
                        intArrayOf(T, T, T, T, T, T, T, T, P, T, T, T, T, T),
                        intArrayOf(T, T, T, T, T, T, T, P, T, T, T, T, T, T),
                        intArrayOf(T, T, T, T, T, T, P, T, T, T, T, T, T, T),
                        intArrayOf(T, T, T, T, T, P, T, T, T, T, T, T, T, T),
                        intArrayOf(T, T, T, T, P, T, T, T, T, T, T, T, T, T),
                        intArrayOf(T, T, T, P, T, T, T, T, T, T, T, T, T, T),
                        intArrayOf(P, P, P, T, T, T, T, T, T, T, T, T, T, T),
                        intArrayOf(P, P, P, T, T, T, T, T, T, T, T, T, T, T),
                        intArrayOf(P, P, P, T, T, T, T, T, T, T, T, T, T, T)
                )
        }

    /**
     * This value stays the same in every drawMode, so switching modes changes only the grid values
     * and never this number.
     */
    override fun getPixels(): Int = 26
}
