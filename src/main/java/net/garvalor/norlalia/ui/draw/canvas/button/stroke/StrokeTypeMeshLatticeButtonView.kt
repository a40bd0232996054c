/*
 * A 13 by 13 dot lattice icon. A private active flag decides the single value used for every
 * marked cell. dots recomputes the grid on each read, so setActive only needs to store the flag
 * and call invalidate. The flag never changes which cells are marked.
 */
package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

class StrokeTypeMeshLatticeButtonView : DotMatrixView {
    /**
     * This flag can only be changed through setActive; there is no way to read it from outside.
     */
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This matches the 13 entries in each row below.
     */
    override val pixels = 13

    override val dots: Array<IntArray> get() {
        // The value is p when active and b otherwise.
        val dotStayIfActive = if (active) p else b
        // Every odd row is fully marked, and even rows mark only even columns. The only empty
        // cells are therefore at an even row and an odd column: 7 rows times 6 columns gives 42
        // empty and 127 marked. For example, (0, 1) is empty, while (1, 1) and (0, 0) are marked.
        return arrayOf(
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive),
            intArrayOf(dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive, dotStayIfActive),
            intArrayOf(dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive, 0, dotStayIfActive)
        )
    }

    /**
     * invalidate() asks for a redraw. Assigning the flag without it would leave the old value on
     * screen until the view is redrawn for another reason.
     */
    fun setActive(active: Boolean) {
        this.active = active;
        invalidate()
    }
}
