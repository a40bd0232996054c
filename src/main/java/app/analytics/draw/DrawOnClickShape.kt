/*
 * Describes the tracking event for a shape tap, with no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickShape : TrackingEvent {
  override val name: String = "draw_on_click_shape"
  override val extras: Bundle = Bundle()
}
