/*
 * Flow collector that shows each emitted eraser size as the count of the size stepper.
 */
package toolmenu

import app.databinding3.EraserOptionsBaseBinding
import kotlinx.coroutines.flow.FlowCollector

internal class EraserCountCollector(private val binding: EraserOptionsBaseBinding) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        binding.eraserSizeStepper.count = value
    }
}
