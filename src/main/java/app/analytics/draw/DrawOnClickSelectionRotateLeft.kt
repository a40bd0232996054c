/*
 * Describes the tracking event for rotating a selection left; its extras Bundle is empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickSelectionRotateLeft : TrackingEvent {
  override val name: String = "draw_on_click_selection_rotate_left"
  override val extras: Bundle = Bundle()
}
