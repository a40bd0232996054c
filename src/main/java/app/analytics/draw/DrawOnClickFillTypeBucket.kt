/*
 * Builds the bucket fill type tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickFillTypeBucket : TrackingEvent {
    override val name = "draw_on_click_fill_type_bucket"
    override val extras = Bundle()
}
