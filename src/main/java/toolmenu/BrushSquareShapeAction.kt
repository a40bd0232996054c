/*
 * Callback that sets the pen shape to square on the fragment's draw view model.
 */
package toolmenu

import app.canvas.BrushShape

internal class BrushSquareShapeAction(private val fragment: PenMenuDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.drawViewModel.setPenShape(BrushShape.SQUARE)
    }
}
