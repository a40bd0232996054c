/*
 * Describes the tracking event for a resize tap, with no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickResize : TrackingEvent {
  override val name: String = "draw_on_click_resize"
  override val extras: Bundle = Bundle()
}
