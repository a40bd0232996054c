/*
 * Builds a TrackingEvent with a fixed name whose extras hold the layer index as a string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayerCopy(layerIndex: Int) : TrackingEvent {

	override val name = "draw_canvas_on_click_layer_copy"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	/**
	 * This entry is the only extra the event carries.
	 */
	init {
		extras.putString("layer_index", layerIndex.toString())
	}
}
