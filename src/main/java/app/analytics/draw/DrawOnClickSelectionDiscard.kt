/*
 * Builds the selection discard tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionDiscard : TrackingEvent {
    override val name = "draw_on_click_selection_discard"
    override val extras = Bundle()
}
