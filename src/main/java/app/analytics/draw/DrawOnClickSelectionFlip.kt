/*
 * Builds the selection flip tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionFlip : TrackingEvent {
    override val name = "draw_on_click_selection_flip"
    override val extras = Bundle()
}
