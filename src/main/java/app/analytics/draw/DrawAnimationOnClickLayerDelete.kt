/*
 * Builds a TrackingEvent with a fixed name and a single extra, the layer index as a string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerDelete(layerIndex: Int) : TrackingEvent {

	override val name = "draw_animation_on_click_layer_delete"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// toString keeps the sign, so -1 is stored as "-1".
		extras.putString("layer_index", layerIndex.toString())
	}
}
