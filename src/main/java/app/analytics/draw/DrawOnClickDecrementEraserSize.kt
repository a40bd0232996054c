/*
 * Builds an eraser size decrement tracking event that stores the size Int as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickDecrementEraserSize(eraserSize: Int) : TrackingEvent {
    override val name = "draw_on_click_decrement_eraser_size"
    override val extras: Bundle = Bundle().apply {
        putString("eraser_size", eraserSize.toString())
    }
}
