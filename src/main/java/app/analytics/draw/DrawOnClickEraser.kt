/*
 * Builds the eraser tool tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickEraser : TrackingEvent {
    override val name = "draw_on_click_eraser"
    override val extras = Bundle()
}
