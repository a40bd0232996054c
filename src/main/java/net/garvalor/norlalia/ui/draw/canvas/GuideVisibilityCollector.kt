/*
 * Sets the canvas view's visibleGuide from each emitted Boolean, so the guide follows the flow's
 * latest value.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlinx.coroutines.flow.FlowCollector

class GuideVisibilityCollector(
    private val activity: DrawActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.canvasView.visibleGuide = value
    }
}
