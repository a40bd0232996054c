/*
 * Describes the tracking event for choosing the line shape; it has no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickShapeLine : TrackingEvent {
  override val name: String = "draw_on_click_shape_line"
  override val extras: Bundle = Bundle()
}
