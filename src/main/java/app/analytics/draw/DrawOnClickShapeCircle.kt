/*
 * Describes the tracking event for choosing the circle shape; it has no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickShapeCircle : TrackingEvent {
  override val name: String = "draw_on_click_shape_circle"
  override val extras: Bundle = Bundle()
}
