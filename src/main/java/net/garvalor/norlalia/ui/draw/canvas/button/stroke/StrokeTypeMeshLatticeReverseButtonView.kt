package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * Stroke button of the reversed lattice mesh: every other dot of every other row, as PenPattern.MESH_LATTICE_REVERSE paints.
 */
class StrokeTypeMeshLatticeReverseButtonView : DotMatrixView {
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val pixels = 13

    override val dots: Array<IntArray> get() {
        val dotStayIfActive = if (active) p else b
        return Array(pixels) { y -> IntArray(pixels) { x -> if (y % 2 == 0 && x % 2 == 0) dotStayIfActive else 0 } }
    }

    fun setActive(active: Boolean) {
        this.active = active
        invalidate()
    }
}
