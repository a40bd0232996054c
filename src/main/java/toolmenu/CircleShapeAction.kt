/*
 * Sets the eraser shape to circle on the fragment's viewModel when invoked.
 */
package toolmenu

import app.canvas.BrushShape

class CircleShapeAction(private val fragment: EraserMenuDialogFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.setEraserShape(BrushShape.CIRCLE)
    }
}
