/*
 * Flow collector that passes each emitted brush shape to the nib selection view through
 * setNibShape.
 */
package toolmenu

import app.canvas.BrushShape
import app.databinding3.EraserOptionsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

internal class EraserNibShapeCollector(private val binding: EraserOptionsBaseBinding) :
    FlowCollector<BrushShape> {
    override suspend fun emit(value: BrushShape) {
        binding.nibSelectView.setNibShape(value)
    }
}
