/*
 * Copies each emitted Int into the canvas view's guideColor, one assignment per emission.
 */
package net.garvalor.norlalia.ui.draw.canvas

import kotlinx.coroutines.flow.FlowCollector

class GuideColorCollector(
    private val activity: DrawActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.canvasView.guideColor = value
    }
}
