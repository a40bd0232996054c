/*
 * Builds a TrackingEvent whose extras carry two string entries: the layer index and the alpha-lock
 * flag.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayerAlphaLock(layerIndex: Int, isAlphaLock: Boolean) :
    TrackingEvent {

	override val name = "draw_canvas_on_click_layer_alpha_lock"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// apply lets both entries go into the same Bundle that the property holds.
		extras.apply {
			putString("layer_index", layerIndex.toString())
			// The flag is written as the literal string "true" or "false".
			putString("is_alpha_lock", if (isAlphaLock) "true" else "false")
		}
	}
}
