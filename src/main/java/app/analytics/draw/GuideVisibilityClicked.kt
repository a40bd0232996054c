/*
 * Logs a guide visibility toggle, writing the flag as the text "true" or "false" rather than as a
 * Bundle boolean.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class GuideVisibilityClicked(
    isVisible: Boolean,
) : TrackingEvent {
    override val name: String = "draw_on_click_guide_visibility"

    private val params = Bundle().apply {
        putString("is_visible", if (isVisible) "true" else "false")
    }

    override val extras: Bundle
        get() = params
}
