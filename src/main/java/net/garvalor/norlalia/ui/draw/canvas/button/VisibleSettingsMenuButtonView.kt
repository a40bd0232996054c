/*
 * A fixed 14 by 14 dot icon. Full horizontal bars in rows 3 and 10 cross vertical bars in columns
 * 3 and 10, forming a hash sign. It has no state, so nothing here ever needs to request a redraw.
 */
package net.garvalor.norlalia.ui.draw.canvas.button

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class VisibleSettingsMenuButtonView : DotMatrixView {
    /**
     * This constructor takes a non-null AttributeSet, unlike the sibling views that accept null.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override val pixels = 24

    /**
     * The array is rebuilt on each read, but the same cells are always marked b.
     */
    override val dots: Array<IntArray> get() {
        return arrayOf(
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(b, b, b, b, b, b, b, b, b, b, b, b, b, b),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0),
            intArrayOf(0, 0, 0, b, 0, 0, 0, 0, 0, 0, b, 0, 0, 0)
        )
    }
}
