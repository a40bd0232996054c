/*
 * Builds a TrackingEvent with a fixed name and a "layer_index" extra stored as text.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayerClear(layerIndex: Int) : TrackingEvent {

	override val name = "draw_canvas_on_click_layer_clear"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// An index of 0 is stored as "0".
		extras.putString("layer_index", layerIndex.toString())
	}
}
