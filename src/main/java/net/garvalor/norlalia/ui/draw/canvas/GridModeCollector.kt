/*
 * Passes each emitted grid division setting straight to the canvas view, doing nothing else.
 */
package net.garvalor.norlalia.ui.draw.canvas

import app.canvas.Divisions
import kotlinx.coroutines.flow.FlowCollector

class GridModeCollector(private val activity: DrawActivity) : FlowCollector<Divisions> {
    override suspend fun emit(value: Divisions) {
        activity.binding.canvasView.setGridMode(value)
    }
}
