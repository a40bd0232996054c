/*
 * Builds the horizontal selection flip tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionFlipHorizontal : TrackingEvent {
    override val name = "draw_on_click_selection_flip_horizontal"
    override val extras = Bundle()
}
