/*
 * Sends only the event name; its Bundle stays empty, so extras never carries parameters.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationSolsaBexClicked : TrackingEvent {
    override val name: String = "draw_animation_on_click_timeline_settings"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
