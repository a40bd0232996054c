/*
 * A dot-matrix icon that switches between two fixed patterns. The dots getter builds the pattern
 * again on each read, based on animated. setAnimation changes that flag and requests a redraw, so
 * the switch reaches the screen.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * Icon made of 14 rows of 14 dots, while pixels is 24. The animated flag decides which of two
 * patterns dots returns.
 */
class LayerButtonView : DotMatrixView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This property is public with no setter logic. Assigning it directly changes what dots
     * returns but requests no redraw, unlike setAnimation.
     */
    var animated = false

    /**
     * This value is not the row length of 14 used below.
     */
    override val pixels = 24

    /**
     * Each read returns a new array of 14 rows of 14 entries. Cells are either b or 0.
     */
    override val dots: Array<IntArray> get() {
        if (animated) {
            // Rows 0, 2, 11 and 13 are solid. Rows 1 and 12 are marked at columns 2, 5, 8 and 11.
            // Rows 3 to 10 hold two vertical bars in columns 3 and 10.
            return arrayOf(
                intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b),
                intArrayOf(0, 0, b, 0, 0, b, 0, 0, b, 0, 0, b, 0, 0),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b),
                intArrayOf(0, 0, b, 0, 0, b, 0, 0, b, 0, 0, b, 0, 0),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b)
            )
        } else {
            // Rows 0 to 5 outline a slanted shape whose top edge starts at column 4. Rows 7 and 8
            // form a checkered band. Rows 11 to 13 form a filled slanted block. Columns 10 to 13
            // carry a diagonal right edge.
            return arrayOf(
                intArrayOf(0, 0, 0, 0, b, b, b, b, b, b, b, b, b, b),
                intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, b),
                intArrayOf(0, 0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0),
                intArrayOf(0, b, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, 0),
                intArrayOf(b, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, b, b),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, b, 0, b),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, 0, b, 0),
                intArrayOf(0, b, 0, b, 0, b, 0, b, 0, b, 0, b, 0, 0),
                intArrayOf(b, 0, b, 0, b, 0, b, 0, b, 0, b, 0, b, b),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, b, b, b),
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, b, b, b, 0),
                intArrayOf(0, b, b, b, b, b, b, b, b, b, b, b, 0, 0),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, b, 0, 0, 0),
                intArrayOf(b, b, b, b, b, b, b, b, b, b, 0, 0, 0, 0)
            )
        }
    }

    /**
     * invalidate() asks for a redraw. Without it, the old pattern stays until something else
     * redraws the view.
     */
    fun setAnimation(animation: Boolean) {
        animated = animation
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0;
    }
}
