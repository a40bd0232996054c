/*
 * Builds a canvas layer menu tracking event that holds the layer index as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayerMenu(layerIndex: Int) : TrackingEvent {
    override val name = "draw_canvas_on_click_layer_menu"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
    }
}
