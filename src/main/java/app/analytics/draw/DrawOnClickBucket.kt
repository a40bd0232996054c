/*
 * Builds the bucket tool tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickBucket : TrackingEvent {
    override val name = "draw_on_click_bucket"
    override val extras = Bundle()
}
