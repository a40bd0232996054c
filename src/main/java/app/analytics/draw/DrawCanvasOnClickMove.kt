/*
 * Builds the canvas move tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickMove : TrackingEvent {
    override val name = "draw_canvas_on_click_move"
    override val extras = Bundle()
}
