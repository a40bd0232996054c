/*
 * Builds a TrackingEvent with a fixed name whose extras hold one entry, the layer index, written
 * as text.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerAddAbove(layerIndex: Int) : TrackingEvent {

	override val name = "draw_animation_on_click_layer_add_above"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// An index of 2 is stored as the string "2".
		extras.putString("layer_index", layerIndex.toString())
	}
}
