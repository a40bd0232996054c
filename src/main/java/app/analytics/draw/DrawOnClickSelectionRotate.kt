/*
 * Describes the tracking event for the selection rotate tap; its extras are empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickSelectionRotate : TrackingEvent {
  override val name: String = "draw_on_click_selection_rotate"
  override val extras: Bundle = Bundle()
}
