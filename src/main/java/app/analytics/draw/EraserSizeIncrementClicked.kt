/*
 * Logs an eraser size increment with the size the caller passes in, written as a decimal string.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class EraserSizeIncrementClicked(
    eraserSize: Int,
) : TrackingEvent {
    override val name: String = "draw_on_click_increment_eraser_size"

    private val params = Bundle().apply {
        putString("eraser_size", eraserSize.toString())
    }

    override val extras: Bundle
        get() = params
}
