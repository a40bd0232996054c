/*
 * Reports the eraser size as a decimal string fixed when the event is built, so a negative size
 * keeps its minus sign.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class EraserSizeChanged(
    eraserSize: Int,
) : TrackingEvent {
    override val name: String = "draw_changed_eraser_size"

    private val params = Bundle().apply {
        putString("eraser_size", eraserSize.toString())
    }

    override val extras: Bundle
        get() = params
}
