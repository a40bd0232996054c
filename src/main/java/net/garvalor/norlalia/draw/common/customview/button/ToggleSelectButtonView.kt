/*
 * Draws a 14 by 14 dot icon with two marked groups of cells that trade colors when addSelection
 * flips, while a third group always uses b.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class ToggleSelectButtonView(context: Context, attrs: AttributeSet?) :
    DotMatrixView(context, attrs) {
    var addSelection = false
        set(value) {
            // Every assignment, even of the same value, calls invalidate(), so the icon is drawn
            // again with the colors for the new flag.
            field = value
            invalidate()
        }

    override val pixels: Int = 24

    // The two colored parts swap colors depending on addSelection
    override val dots: Array<IntArray> get() {
        // color takes p when addSelection is true and b otherwise, and back takes the other one.
        // With addSelection false, the cells marked back therefore show p.
        val color = if (addSelection) p else b
        val back = if (addSelection) b else p
        // A new array is built on each read, so it always follows the current addSelection. Every
        // row holds 14 entries.
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, color, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, color, color, color, 0, 0, b, b, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, color, 0, 0, b, b, b, b, b, 0),
            intArrayOf(color, color, 0, color, color, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(color, 0, 0, 0, color, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(color, 0, 0, 0, color, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(color, color, 0, color, color, 0, 0, 0, 0, 0, 0, 0, back, back),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, back, back, 0, back, back, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, back, 0, 0, 0, back, 0),
            intArrayOf(b, b, b, b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, b, b, 0, 0, 0, 0, back, 0, 0, 0, back, 0),
            intArrayOf(0, 0, b, 0, 0, 0, 0, 0, back, back, 0, back, back, 0),
        )
    }
}
