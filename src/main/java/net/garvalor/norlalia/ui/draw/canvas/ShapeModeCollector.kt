/*
 * Forwards each emitted ShapeTool to the shape button's setShapeMode, keeping that button in step
 * with the flow.
 */
package net.garvalor.norlalia.ui.draw.canvas

import app.canvas.ShapeTool
import kotlinx.coroutines.flow.FlowCollector

class ShapeModeCollector(
    private val activity: DrawActivity
) : FlowCollector<ShapeTool> {
    override suspend fun emit(value: ShapeTool) {
        activity.binding.shapeButton.setShapeMode(value)
    }
}
