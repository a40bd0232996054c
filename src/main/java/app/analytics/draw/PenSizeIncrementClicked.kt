/*
 * Logs a pen size increment with the caller's size as a decimal string, for example 12 becomes
 * "12".
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class PenSizeIncrementClicked(
    penSize: Int
) : TrackingEvent {
    override val name: String = "draw_on_click_increment_pen_size"

    private val params = Bundle().apply {
        putString("pen_size", penSize.toString())
    }

    override val extras: Bundle
        get() = params
}
