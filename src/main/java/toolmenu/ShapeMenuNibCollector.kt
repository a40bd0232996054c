/*
 * Mirrors the shape view model's fillShape onto nibSelectView: collect() suspends while the flow
 * emits, and each BrushShape is passed to setNibShape.
 */
package toolmenu

import app.canvas.BrushShape
import app.databinding3.ShapeMenuBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ShapeMenuNibCollector(
    private val fragment: ShapeMenuDialogFragment,
    private val binding: ShapeMenuBinding,
) {
    internal suspend fun collect() {
        fragment.shapeViewModel.fillShape.collect(NibShapeSink(binding))
    }

    private class NibShapeSink(
        private val binding: ShapeMenuBinding,
    ) : FlowCollector<BrushShape> {
        override suspend fun emit(value: BrushShape) {
            binding.nibSelectView.setNibShape(value)
        }
    }
}
