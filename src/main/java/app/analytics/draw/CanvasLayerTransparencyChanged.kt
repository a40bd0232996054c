/*
 * Reports which layer changed transparency and its new value, both converted to decimal strings
 * once when the event is built.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class CanvasLayerTransparencyChanged(
    layerIndex: Int,
    transparency: Int,
) : TrackingEvent {
    override val name: String = "draw_canvas_changed_layer_transparency"

    private val params = Bundle().apply {
        putString("layer_index", layerIndex.toString())
        putString("transparency", transparency.toString())
    }

    override val extras: Bundle
        get() = params
}
