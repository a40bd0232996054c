/*
 * Sets the toggle checkbox from each emitted flag, then has the sheet recompute its height.
 */
package app.draw

import kotlinx.coroutines.flow.FlowCollector

class ToggleCheckCollector(
    private val fragment: DrawSettingsFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding!!.toggleCheckBox.isChecked = value
        fragment.updateSheetHeight()
    }
}
