/*
 * Draws a fixed 14 by 14 grid in b cells with no active state. The shape is a looped outline with
 * an arrowhead in columns 8 to 12 on its upper and lower strokes, plus a filled block at the lower
 * left.
 */
package net.garvalor.norlalia.draw.common.customview.button

import android.content.Context
import android.util.AttributeSet

import app.draw.controller.DotMatrixView

/**
 * The context parameter is nullable, but !! is applied before the base constructor runs, so
 * passing null throws NullPointerException.
 */
class RedoButtonView(context: Context?, set: AttributeSet?) : DotMatrixView(context!!, set) {
    override val pixels: Int get() {
        return 24
    }

    /**
     * Rebuilds the array on each read; all 14 rows hold 14 entries.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, b, b, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, b, 0, b, 0, 0, 0),
            intArrayOf(0, 0, b, b, b, b, b, b, b, 0, 0, b, 0, 0),
            intArrayOf(0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b),
            intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
            intArrayOf(b, 0, b, b, b, b, b, b, b, 0, 0, b, 0, 0),
            intArrayOf(b, b, 0, 0, 0, 0, 0, 0, b, 0, b, 0, 0, 0),
            intArrayOf(b, b, b, b, 0, 0, 0, 0, b, b, 0, 0, 0, 0),
            intArrayOf(b, b, b, b, 0, 0, 0, 0, b, 0, 0, 0, 0, 0),
            intArrayOf(0, b, b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, b, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        )
    }
}
