/*
 * Reports the new background image transparency as a decimal string, for example 80 becomes "80",
 * with no range check here.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class CanvasBackgroundImageTransparencyChanged(
    transparency: Int,
) : TrackingEvent {
    override val name: String = "draw_canvas_changed_background_image_transparency"

    private val params = Bundle().apply {
        putString("transparency", transparency.toString())
    }

    override val extras: Bundle
        get() = params
}
