/*
 * Builds a canvas layer visibility tracking event with the layer index and the flag as "true" or
 * "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayerVisibility(layerIndex: Int, isVisible: Boolean) : TrackingEvent {
    override val name = "draw_canvas_on_click_layer_visibility"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
        putString("is_visible", isVisible.toString())
    }
}
