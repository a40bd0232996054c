/*
 * Builds the canvas layers tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickLayers : TrackingEvent {
    override val name = "draw_canvas_on_click_layers"
    override val extras = Bundle()
}
