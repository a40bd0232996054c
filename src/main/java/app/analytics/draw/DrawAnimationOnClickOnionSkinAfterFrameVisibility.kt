/*
 * Builds a tracking event for the after-frame onion skin toggle, storing the flag as "true" or
 * "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickOnionSkinAfterFrameVisibility(isVisible: Boolean) :
    TrackingEvent {
    override val name = "draw_animation_on_click_onion_skin_after_frame_visibility"
    override val extras = Bundle().apply {
        putString("is_visible", isVisible.toString())
    }
}
