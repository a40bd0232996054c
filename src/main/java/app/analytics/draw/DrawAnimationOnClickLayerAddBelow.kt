/*
 * Builds the add-below event: a fixed name plus the layer index as a string extra.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerAddBelow(layerIndex: Int) : TrackingEvent {

	override val name = "draw_animation_on_click_layer_add_below"
	override val extras = Bundle()
	/**
	 * The getter calls describe(this) on every read of tag, not once at construction.
	 */
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		extras.putString("layer_index", layerIndex.toString())
	}
}
