/*
 * Describes the tracking event for choosing the rectangle shape; it has no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickShapeRectangle : TrackingEvent {
  override val name: String = "draw_on_click_shape_rectangle"
  override val extras: Bundle = Bundle()
}
