/*
 * A 13 by 13 dot icon in which most cells are marked. Every marked cell takes one value, chosen by
 * the private active flag. The getter rebuilds the grid on each read, and setActive stores the
 * flag and requests a redraw. Only the value of the marked cells depends on active, never their
 * positions.
 */
package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class StrokeTypeMeshSparseButtonView : DotMatrixView {
    /**
     * Only setActive writes this flag, and no getter exposes it.
     */
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This matches the 13 entries in each row below.
     */
    override val pixels = 13

    override val dots: Array<IntArray> get() {
        // The value is p when active and b otherwise; 0 cells stay 0.
        val dotStayIfActive = if (active) p else b
        // Odd rows are fully marked. Even rows leave one column in four empty. Rows 0, 4, 8 and 12
        // skip columns 1, 5 and 9. Rows 2, 6 and 10 skip columns 3, 7 and 11, so the gaps shift by
        // two columns between those rows. That leaves 21 empty cells out of 169. For example, (0,
        // 1) and (2, 3) are empty, while (0, 3) and (1, 1) are marked.
        return arrayOf(
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive, 0, dotStayIfActive, dotStayIfActive, dotStayIfActive)
        )
    }

    /**
     * This always requests a redraw, even when the state is unchanged.
     */
    fun setActive(active: Boolean) {
        this.active = active;
        invalidate()
    }
}
