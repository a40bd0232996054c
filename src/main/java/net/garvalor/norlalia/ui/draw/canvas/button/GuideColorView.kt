/*
 * Draws a 10×10 swatch: a 6×6 centre in the public color, a mono80 frame around it, and an outer
 * ring in activeColor with its corners left 0. Assigning color or calling setActive invalidates
 * the view, so dots is rebuilt with the new values.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.draw.controller.DotMatrixView

import net.garvalor.norlalia.R

class GuideColorView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {

    private val frameColor = ContextCompat.getColor(context, R.color.mono80)
    /**
     * Starts as Color.WHITE; the setter invalidates on every assignment.
     */
    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A public var with no custom setter, so assigning it directly does not invalidate the view;
     * setActive sets the value and invalidates.
     */
    var activeColor = ContextCompat.getColor(context, android.R.color.transparent)

    /**
     * Passing true resolves R.color.brand into activeColor and passing false resolves the platform
     * transparent colour; either way a redraw is then requested.
     */
    fun setActive(active: Boolean) {
        activeColor = ContextCompat.getColor(context,
            if (active) R.color.brand else android.R.color.transparent
        )
        invalidate()
    }

    /**
     * Matches the 10 rows and 10 columns of dots.
     */
    override val pixels: Int
        get() = 10

    /**
     * Rebuilt on each read, so color and activeColor are taken at draw time.
     */
    override val dots: Array<IntArray>
        get() = arrayOf(
            intArrayOf(0, 0, activeColor, activeColor, activeColor, activeColor, activeColor, activeColor, 0, 0),
            intArrayOf(0, activeColor, frameColor, frameColor, frameColor, frameColor, frameColor, frameColor, activeColor, 0),
            intArrayOf(activeColor, frameColor, color, color, color, color, color, color, frameColor, activeColor),
            intArrayOf(activeColor, frameColor, color, color, color, color, color, color, frameColor, activeColor),
            intArrayOf(activeColor, frameColor, color, color, color, color, color, color, frameColor, activeColor),
            intArrayOf(activeColor, frameColor, color, color, color, color, color, color, frameColor, activeColor),
            intArrayOf(activeColor, frameColor, color, color, color, color, color, color, frameColor, activeColor),
            intArrayOf(activeColor, frameColor, color, color, color, color, color, color, frameColor, activeColor),
            intArrayOf(0, activeColor, frameColor, frameColor, frameColor, frameColor, frameColor, frameColor, activeColor, 0),
            intArrayOf(0, 0, activeColor, activeColor, activeColor, activeColor, activeColor, activeColor, 0, 0)
        )
}
