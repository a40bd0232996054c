/*
 * Builds a tracking event for an onion skin transparency change, storing the transparency Int as a
 * decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationChangedOnionSkinTransparency(transparency: Int) : TrackingEvent {
    override val name = "draw_animation_changed_onion_skin_transparency"
    override val extras: Bundle = Bundle().apply {
        putString("transparency", transparency.toString())
    }
}
