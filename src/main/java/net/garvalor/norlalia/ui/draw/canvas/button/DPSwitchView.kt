/*
 * Draws an 8×8 dot-matrix switch whose image is chosen by checked. When checked, it is a solid
 * dotColor square with rounded corners and a tick cut out of it. When unchecked, it is an outlined
 * box with the tick drawn in accentColor. Colours are resolved to ARGB ints up front, and the
 * checked setter invalidates so that the next draw reads dots again.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.draw.controller.DotMatrixView

import net.garvalor.norlalia.R

class DPSwitchView(context: Context, set: AttributeSet?) : DotMatrixView(context, set) {

    /**
     * Resolved once in the constructor with ContextCompat.getColor, because dots stores colour
     * values directly rather than resource IDs.
     */
    private val fillColor = ContextCompat.getColor(context, R.color.mono00)
    private val accentColor = ContextCompat.getColor(context, R.color.mono40)
    private val borderColor = ContextCompat.getColor(context, R.color.mono60)

    /**
     * Every assignment invalidates, even one that repeats the current value, so the view redraws
     * with the grid for the new state.
     */
    var checked = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Matches the 8×8 grid returned by getDots.
     */
    // Checked is drawn in the brand colour.
    private val dotColor: Int get() = p

    override val pixels: Int get() {
        return 8
    }

    /**
     * Rebuilt on every read. Cells holding 0 (the four corners, and in the checked branch the
     * tick) get no colour value. The tick sits on the same cells in both branches: (3,5), (4,2),
     * (4,4) and (5,3), given as row then column. As a result the mark stays in place when checked
     * flips.
     */
    override val dots: Array<IntArray> get() {
        return when (checked) {
            true ->
                arrayOf(
                    intArrayOf(0, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, 0),
                    intArrayOf(dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor),
                    intArrayOf(dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor),
                    intArrayOf(dotColor, dotColor, dotColor, dotColor, dotColor, 0, dotColor, dotColor),
                    intArrayOf(dotColor, dotColor, 0, dotColor, 0, dotColor, dotColor, dotColor),
                    intArrayOf(dotColor, dotColor, dotColor, 0, dotColor, dotColor, dotColor, dotColor),
                    intArrayOf(dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor),
                    intArrayOf(0, dotColor, dotColor, dotColor, dotColor, dotColor, dotColor, 0)
                )
            false ->
                arrayOf(
                    intArrayOf(0, borderColor, borderColor, borderColor, borderColor, borderColor, borderColor, 0),
                    intArrayOf(borderColor, fillColor, fillColor, fillColor, fillColor, fillColor, fillColor, borderColor),
                    intArrayOf(borderColor, fillColor, fillColor, fillColor, fillColor, fillColor, fillColor, borderColor),
                    intArrayOf(borderColor, fillColor, fillColor, fillColor, fillColor, accentColor, fillColor, borderColor),
                    intArrayOf(borderColor, fillColor, accentColor, fillColor, accentColor, fillColor, fillColor, borderColor),
                    intArrayOf(borderColor, fillColor, fillColor, accentColor, fillColor, fillColor, fillColor, borderColor),
                    intArrayOf(borderColor, fillColor, fillColor, fillColor, fillColor, fillColor, fillColor, borderColor),
                    intArrayOf(0, borderColor, borderColor, borderColor, borderColor, borderColor, borderColor, 0)
                )
        }
    }
}
