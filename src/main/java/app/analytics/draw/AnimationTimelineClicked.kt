/*
 * Carries only the timeline click event name, and extras returns one empty Bundle.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationTimelineClicked : TrackingEvent {
    override val name: String = "draw_animation_on_click_timeline"

    private val params = Bundle()

    override val extras: Bundle
        get() = params
}
