/*
 * Builds the lasso selection tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionLasso : TrackingEvent {
    override val name = "draw_on_click_selection_lasso"
    override val extras = Bundle()
}
