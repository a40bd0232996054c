package net.garvalor.norlalia.ui.draw.canvas.button.stroke

import android.content.Context
import android.util.AttributeSet
import app.draw.controller.DotMatrixView

/**
 * Stroke button of the reversed sparse mesh: two dots in each 4 by 4 cell, as PenPattern.MESH_SPARSE_REVERSE paints.
 */
class StrokeTypeMeshSparseReverseButtonView : DotMatrixView {
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val pixels = 13

    override val dots: Array<IntArray> get() {
        val dotStayIfActive = if (active) p else b
        return Array(pixels) { y -> IntArray(pixels) { x -> if ((y % 4 == 0 && x % 4 == 0) || (y % 4 == 2 && x % 4 == 2)) dotStayIfActive else 0 } }
    }

    fun setActive(active: Boolean) {
        this.active = active
        invalidate()
    }
}
