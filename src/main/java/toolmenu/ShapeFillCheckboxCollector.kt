/*
 * Flow collector that copies each emitted fill flag into the checked state of the fill switch.
 */
package toolmenu

import app.databinding3.ShapeMenuBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ShapeFillCheckboxCollector(private val binding: ShapeMenuBinding) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.fillSwitch.checked = value
    }
}
