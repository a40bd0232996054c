/*
 * Builds the dropper tool tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickDropper : TrackingEvent {
    override val name = "draw_on_click_dropper"
    override val extras = Bundle()
}
