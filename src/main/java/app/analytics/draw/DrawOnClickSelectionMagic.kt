/*
 * Builds the magic selection tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionMagic : TrackingEvent {
    override val name = "draw_on_click_selection_magic"
    override val extras = Bundle()
}
