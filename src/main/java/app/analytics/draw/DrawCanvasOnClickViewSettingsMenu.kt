/*
 * Builds the view settings menu tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawCanvasOnClickViewSettingsMenu : TrackingEvent {
    override val name = "draw_canvas_on_click_view_settings_menu"
    override val extras = Bundle()
}
