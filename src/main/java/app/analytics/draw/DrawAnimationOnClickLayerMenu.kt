/*
 * Builds a TrackingEvent with a fixed name and one extra, the layer index converted with toString.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerMenu(layerIndex: Int) : TrackingEvent {

	override val name = "draw_animation_on_click_layer_menu"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	/**
	 * The init block runs after the property initializers, so extras already exists here.
	 */
	init {
		extras.putString("layer_index", layerIndex.toString())
	}
}
