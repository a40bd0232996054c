/*
 * Describes the tracking event for a pen tap, with no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickPen : TrackingEvent {
  override val name: String = "draw_on_click_pen"
  override val extras: Bundle = Bundle()
}
