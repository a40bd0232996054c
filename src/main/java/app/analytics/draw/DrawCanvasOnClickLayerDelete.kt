/*
 * Builds a TrackingEvent with a fixed name and one string extra, the layer index.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayerDelete(layerIndex: Int) : TrackingEvent {

	override val name = "draw_canvas_on_click_layer_delete"
	override val extras = Bundle()
	/**
	 * tag is recomputed through describe(this) on each access.
	 */
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		extras.putString("layer_index", layerIndex.toString())
	}
}
