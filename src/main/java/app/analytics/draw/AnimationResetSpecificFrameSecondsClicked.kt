/*
 * Records a reset of one frame's seconds, carrying only that frame's index as a string, set once
 * at construction.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationResetSpecificFrameSecondsClicked(
    frameIndex: Int,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_reset_specific_frame_seconds"

    private val params = Bundle().apply {
        putString("frame_index", frameIndex.toString())
    }

    override val extras: Bundle
        get() = params
}
