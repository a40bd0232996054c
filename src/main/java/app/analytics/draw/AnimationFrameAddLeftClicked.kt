/*
 * Records adding a frame on the left, with the index as a decimal string and the tag passed
 * through exactly as given.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationFrameAddLeftClicked(
    frameIndex: Int,
    tag: String,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_frame_add_left"

    private val params = Bundle().apply {
        putString("frame_index", frameIndex.toString())
        putString("tag", tag)
    }

    override val extras: Bundle
        get() = params
}
