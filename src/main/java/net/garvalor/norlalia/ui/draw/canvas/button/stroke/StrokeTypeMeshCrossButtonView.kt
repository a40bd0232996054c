/*
 * A 13 by 13 dot mesh icon whose marked cells all take one value, chosen by the private active
 * flag. dots rebuilds the grid on each read. setActive therefore only stores the flag and requests
 * a redraw, and the next draw picks up the new value.
 */
package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class StrokeTypeMeshCrossButtonView : DotMatrixView {
    /**
     * Only setActive writes this flag.
     */
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val pixels = 13

    override val dots: Array<IntArray> get() {
        // Returns p when active and b otherwise.
        val dotStayIfActive = if (active) p else b
        // Even rows mark even columns. Odd rows are marked except at one column in four. Rows 1, 5
        // and 9 leave columns 2, 6 and 10 empty. Rows 3, 7 and 11 leave columns 0, 4, 8 and 12
        // empty, so the gaps shift by two columns from one odd row to the next. For example, (1,
        // 2) and (3, 0) are empty, while (1, 0) and (3, 2) are marked.
        return arrayOf(
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive)
        )
    }

    /**
     * invalidate() schedules a redraw instead of drawing at once.
     */
    fun setActive(active: Boolean) {
        this.active = active;
        invalidate()
    }
}
