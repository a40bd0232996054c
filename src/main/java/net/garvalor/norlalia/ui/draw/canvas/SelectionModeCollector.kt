/*
 * Forwards each emitted SelectTool to the select button's setSelectionMode, keeping that button in
 * step with the flow.
 */
package net.garvalor.norlalia.ui.draw.canvas

import app.canvas.SelectTool
import kotlinx.coroutines.flow.FlowCollector

class SelectionModeCollector(
    private val activity: DrawActivity
) : FlowCollector<SelectTool> {
    override suspend fun emit(value: SelectTool) {
        activity.binding.selectButton.setSelectionMode(value)
    }
}
