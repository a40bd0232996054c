/*
 * Builds the selection tool tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelection : TrackingEvent {
    override val name = "draw_on_click_selection"
    override val extras = Bundle()
}
