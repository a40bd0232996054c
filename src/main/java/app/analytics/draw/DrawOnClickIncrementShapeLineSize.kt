/*
 * Describes the tracking event for a shape line size step, logging the resulting size as a decimal
 * string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickIncrementShapeLineSize(shapeLineSize: Int) : TrackingEvent {
  override val name: String = "draw_on_click_increment_shape_line_size"
  override val extras: Bundle =
    Bundle().apply {
      putString("shape_line_size", shapeLineSize.toString())
    }
}
