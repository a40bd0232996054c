/*
 * Draws a fixed 14 by 14 grid in b cells with no active state. The pattern is symmetric left to
 * right and top to bottom: a square outline sits in rows and columns 5 to 8 at the centre, inside
 * a notched ring. An edit that should keep the symmetry must be repeated in all four quadrants.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

class SettingButtonView(context: Context, attrs: AttributeSet) : DotMatrixView(context, attrs) {
    /**
     * Declared as a stored property initialised to 24, rather than a getter as in the sibling
     * buttons.
     */
    override val pixels = 24

    /**
     * The type is inferred as Array<IntArray> from arrayOf, and the getter builds a new array on
     * each read.
     */
    override val dots get() = arrayOf(
            intArrayOf(0, 0, 0, 0, 0, b, b, b, b, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, b, b, 0, b, 0, 0, b, 0, b, b, 0, 0),
            intArrayOf(0, b, 0, 0, b, b, 0, 0, b, b, 0, 0, b, 0),
            intArrayOf(0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(0, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0),
            intArrayOf(b, b, b, 0, 0, b, b, b, b, 0, 0, b, b, b),
            intArrayOf(b, 0, 0, 0, 0, b, 0, 0, b, 0, 0, 0, 0, b),
            intArrayOf(b, 0, 0, 0, 0, b, 0, 0, b, 0, 0, 0, 0, b),
            intArrayOf(b, b, b, 0, 0, b, b, b, b, 0, 0, b, b, b),
            intArrayOf(0, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0),
            intArrayOf(0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(0, b, 0, 0, b, b, 0, 0, b, b, 0, 0, b, 0),
            intArrayOf(0, 0, b, b, 0, b, 0, 0, b, 0, b, b, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, b, b, b, b, 0, 0, 0, 0, 0)
    )
}
