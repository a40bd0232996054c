/*
 * Marks a stop click by name alone, with an empty parameter Bundle.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationStopClicked : TrackingEvent {
    override val name: String = "draw_animation_on_click_stop"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
