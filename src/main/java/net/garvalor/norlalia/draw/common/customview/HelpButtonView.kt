/*
 * Draws a question mark from an 8x8 grid of cells in colour b through DotMatrixView.
 */
package net.garvalor.norlalia.draw.common.customview

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * A dot-drawn question mark: the help button whose click shows a tooltip anchored to it.
 */
class HelpButtonView(context: Context, attrs: AttributeSet?) : DotMatrixView(context, attrs) {

    override val pixels: Int = 12

    /**
     * A new array is built on each read; each of the eight rows holds eight entries, either 0 or
     * b.
     */
    override val dots: Array<IntArray>
        get() = arrayOf(
            intArrayOf(0, 0, b, b, b, b, 0, 0),
            intArrayOf(0, b, b, 0, 0, b, b, 0),
            intArrayOf(0, 0, 0, 0, 0, b, b, 0),
            intArrayOf(0, 0, 0, 0, b, b, 0, 0),
            intArrayOf(0, 0, 0, b, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, b, 0, 0, 0),
            intArrayOf(0, 0, 0, 0, 0, 0, 0, 0),
            intArrayOf(0, 0, 0, b, b, 0, 0, 0),
        )
}
