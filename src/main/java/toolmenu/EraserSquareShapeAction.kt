/*
 * Callback that sets the eraser shape to square on the fragment's view model.
 */
package toolmenu

import app.canvas.BrushShape

internal class EraserSquareShapeAction(private val fragment: EraserMenuDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setEraserShape(BrushShape.SQUARE)
    }
}
