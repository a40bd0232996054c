/*
 * Builds a TrackingEvent with a fixed name and a "layer_index" extra holding the index as text.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerCopy(layerIndex: Int) : TrackingEvent {

	override val name = "draw_animation_on_click_layer_copy"
	/**
	 * Each instance creates its own Bundle, so extras are never shared between events.
	 */
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		extras.putString("layer_index", layerIndex.toString())
	}
}
