/*
 * Flow collector that copies each emitted boolean into the checked state of the fixed ratio
 * switch.
 */
package toolmenu

import app.databinding3.ShapeMenuBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ShapeOutlineCheckboxCollector(private val binding: ShapeMenuBinding) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.fixedRatioSwitch.checked = value
    }
}
