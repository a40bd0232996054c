/*
 * Builds the save current frame tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawSavedCurrentFrame : TrackingEvent {
    override val name = "draw_saved_current_frame"
    override val extras = Bundle()
}
