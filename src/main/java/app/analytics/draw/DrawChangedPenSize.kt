/*
 * Describes the tracking event for a pen size change, with the new size as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawChangedPenSize(penSize: Int) : TrackingEvent {
  override val name: String = "draw_changed_pen_size"
  override val extras: Bundle =
    Bundle().apply {
      putString("pen_size", penSize.toString())
    }
}
