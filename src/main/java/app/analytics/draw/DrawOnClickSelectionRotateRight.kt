/*
 * Describes the tracking event for rotating a selection right; its extras Bundle is empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickSelectionRotateRight : TrackingEvent {
  override val name: String = "draw_on_click_selection_rotate_right"
  override val extras: Bundle = Bundle()
}
