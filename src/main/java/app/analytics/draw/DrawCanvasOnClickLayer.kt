/*
 * Builds a canvas layer tap tracking event that holds the layer index as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayer(layerIndex: Int) : TrackingEvent {
    override val name = "draw_canvas_on_click_layer"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
    }
}
