/*
 * Describes the tracking event for a redo tap, with no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickRedo : TrackingEvent {
  override val name: String = "draw_on_click_redo"
  override val extras: Bundle = Bundle()
}
