/*
 * Callback that sets the pen shape to circle on the fragment's draw view model.
 */
package toolmenu

import app.canvas.BrushShape

internal class BrushCircleShapeAction(private val fragment: PenMenuDialogFragment) : () -> Unit {
    override fun invoke() {
        fragment.drawViewModel.setPenShape(BrushShape.CIRCLE)
    }
}
