/*
 * Describes the tracking event for a shape line size change, with the size put in its extras as a
 * decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawChangedShapeLineSize(shapeLineSize: Int) : TrackingEvent {
  override val name: String = "draw_changed_shape_line_size"
  override val extras: Bundle =
    Bundle().apply {
      putString("shape_line_size", shapeLineSize.toString())
    }
}
