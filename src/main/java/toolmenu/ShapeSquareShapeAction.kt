/*
 * Callback that sets the shape tool's brush shape to square through the draw view model.
 */
package toolmenu

import app.canvas.BrushShape

internal class ShapeSquareShapeAction(private val fragment: ShapeMenuDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.drawViewModel.setBrushShape(BrushShape.SQUARE)
    }
}
