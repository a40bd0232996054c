/*
 * A 13 by 13 dot mesh icon whose marked cells all use one value, chosen by the private active
 * flag. The getter rebuilds the grid each time. setActive stores the flag and requests a redraw.
 */
package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class StrokeTypeMeshCrossReverseButtonView : DotMatrixView {
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val pixels = 13

    override val dots: Array<IntArray> get() {
        // This value is p when active and b otherwise; empty cells stay 0.
        val dotStayIfActive = if (active) p else b
        // Even rows mark even columns. Odd rows mark only one column in four. Rows 1, 5 and 9 mark
        // columns 3, 7 and 11. Rows 3, 7 and 11 mark columns 1, 5 and 9. So (1, 3) and (3, 1) are
        // marked, but (1, 1) is not.
        return arrayOf(
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0, dotStayIfActive, 0, 0, 0),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive)
        )
    }

    /**
     * Setting the same state again still requests a redraw.
     */
    fun setActive(active: Boolean) {
        this.active = active;
        invalidate()
    }
}
