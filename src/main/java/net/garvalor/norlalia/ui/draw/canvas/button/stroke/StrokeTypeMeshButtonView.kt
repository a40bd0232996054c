/*
 * A 13 by 13 checkerboard dot icon. All of its marked cells share one value, chosen by a private
 * active flag. The dots getter picks that value on every read. setActive is the only writer of the
 * flag and always requests a redraw afterwards, so the flag changes the value of the marked cells
 * but never which cells are marked.
 */
package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class StrokeTypeMeshButtonView : DotMatrixView {
    /**
     * No getter exists, so callers cannot read back the state they set.
     */
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This matches the 13 entries per row below.
     */
    override val pixels = 13

    override val dots: Array<IntArray> get() {
        // Every marked cell holds this one value; 0 cells stay 0 in both states.
        val dotStayIfActive = if (active) p else b
        // The cell at row r, column c is marked when r + c is even, which gives 85 of 169 cells.
        // For example, (1, 1) is marked and (0, 1) is not.
        return arrayOf(
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive)
        )
    }

    /**
     * Passing the current value again still requests a redraw.
     */
    fun setActive(active: Boolean) {
        this.active = active;
        invalidate()
    }
}
