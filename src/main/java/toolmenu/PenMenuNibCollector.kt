/*
 * Mirrors the pen view model's brushShape onto nibSelectView: collect() suspends while the flow
 * emits, and each BrushShape is passed to setNibShape so the picker shows the current nib.
 */
package toolmenu

import app.canvas.BrushShape
import app.databinding3.PenSettingsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

internal class PenMenuNibCollector(
    private val fragment: PenMenuDialogFragment,
    private val binding: PenSettingsBaseBinding,
) {
    internal suspend fun collect() {
        fragment.penViewModel.brushShape.collect(NibShapeSink(binding))
    }

    private class NibShapeSink(
        private val binding: PenSettingsBaseBinding,
    ) : FlowCollector<BrushShape> {
        override suspend fun emit(value: BrushShape) {
            binding.nibSelectView.setNibShape(value)
        }
    }
}
