/*
 * Signals that a canvas background image was chosen, by event name only and with no parameters.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class CanvasBackgroundImageSelected : TrackingEvent {
    override val name: String = "draw_canvas_on_select_background_image"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
