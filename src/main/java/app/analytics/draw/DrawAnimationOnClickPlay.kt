/*
 * Builds the play tracking event with a fixed name and empty extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickPlay : TrackingEvent {
    override val name = "draw_animation_on_click_play"
    override val extras = Bundle()
}
