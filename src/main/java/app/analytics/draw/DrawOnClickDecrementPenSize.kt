/*
 * Builds a pen size decrement tracking event that stores the size as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickDecrementPenSize(penSize: Int) : TrackingEvent {
    override val name = "draw_on_click_decrement_pen_size"
    override val extras: Bundle = Bundle().apply {
        putString("pen_size", penSize.toString())
    }
}
