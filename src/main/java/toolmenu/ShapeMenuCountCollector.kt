/*
 * Copies each brushSize value from the fragment's shape view model into the line size stepper's
 * count.
 */
package toolmenu

import app.databinding3.ShapeMenuBinding

class ShapeMenuCountCollector(
    private val fragment: ShapeMenuDialogFragment,
    private val binding: ShapeMenuBinding,
) {
    suspend fun collect() {
        fragment.shapeViewModel.brushSize.collect { penSize ->
            binding.shapeLineSizeStepperView.count = penSize
        }
    }
}
