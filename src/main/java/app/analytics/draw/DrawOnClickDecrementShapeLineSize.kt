/*
 * Builds a shape line size decrement tracking event that stores the size Int as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickDecrementShapeLineSize(shapeLineSize: Int) : TrackingEvent {
    override val name = "draw_on_click_decrement_shape_line_size"
    override val extras: Bundle = Bundle().apply {
        putString("shape_line_size", shapeLineSize.toString())
    }
}
