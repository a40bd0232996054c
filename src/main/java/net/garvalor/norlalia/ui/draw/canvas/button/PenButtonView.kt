/*
 * Supplies ManualDotImageView with a 14 by 14 grid of dot values for a pen button, made from T and
 * one other value that depends on isActive. Setting isActive stores the flag and calls invalidate,
 * so the view asks for a redraw with the other value.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import net.garvalor.norlalia.component.ManualDotImageView

/**
 * The attrs parameter defaults to null, so the view can be built from code without attributes.
 */
class PenButtonView(context: Context, attrs: AttributeSet? = null) :
    ManualDotImageView(context, attrs) {

    override fun getPixels() = 24

    override fun getDots(): Array<IntArray> {
        // Picks the non-T entry once, B when active and P otherwise, so one layout serves both
        // states instead of two copied arrays.
        val b = if (isActive) B else P
        return arrayOf(
            intArrayOf(T, T, T, T, T, T, T, T, T, T, b, b, T, T),
            intArrayOf(T, T, T, T, T, T, T, T, T, b, T, b, b, T),
            intArrayOf(T, T, T, T, T, T, T, T, b, T, b, b, b, b),
            intArrayOf(T, T, T, T, T, T, T, b, T, b, b, b, b, b),
            intArrayOf(T, T, T, T, T, T, b, T, b, b, b, b, b, T),
            intArrayOf(T, T, T, T, T, b, T, b, b, b, b, b, T, T),
            intArrayOf(T, T, T, T, b, T, b, b, b, b, b, T, T, T),
            intArrayOf(T, T, T, b, T, b, b, b, b, b, T, T, T, T),
            intArrayOf(T, T, b, T, b, b, b, b, b, T, T, T, T, T),
            intArrayOf(T, b, T, b, b, b, b, b, T, T, T, T, T, T),
            intArrayOf(b, T, b, b, b, b, b, T, T, T, T, T, T, T),
            intArrayOf(b, T, T, b, b, b, T, T, T, T, T, T, T, T),
            intArrayOf(b, b, T, T, b, T, T, T, T, T, T, T, T, T),
            intArrayOf(b, b, b, b, T, T, T, T, T, T, T, T, T, T)
        )
    }

    var isActive = false
        set(value) {
            field = value
            invalidate()
        }
}
