/*
 * Signals that rectangle selection was chosen, carrying nothing beyond the event name.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class SelectionRectClicked : TrackingEvent {
    override val name: String = "draw_on_click_selection_rect"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
