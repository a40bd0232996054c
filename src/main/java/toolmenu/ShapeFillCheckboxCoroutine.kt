/*
 * Copies the fill flag of the shape view model into the fill switch. run suspends until the flow
 * ends or is cancelled.
 */
package toolmenu

import app.databinding3.ShapeMenuBinding

internal class ShapeFillCheckboxCoroutine(
    private val fragment: ShapeMenuDialogFragment,
    private val binding: ShapeMenuBinding
) {
    suspend fun run() {
        fragment.shapeViewModel.isShapeFill
            .collect(ShapeFillCheckboxCollector(binding))
    }
}
