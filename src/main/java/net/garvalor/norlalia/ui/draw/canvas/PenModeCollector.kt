/*
 * Sets the canvas view's penMode from each emitted Boolean, then calls updateSettingsLayout once
 * the new mode is stored.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlinx.coroutines.flow.FlowCollector

class PenModeCollector(
    private val activity: DrawActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.canvasView.penMode = value
        activity.updateSettingsLayout()
    }
}
