/*
 * Describes the tracking event for undo on a selection; it has no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickSelectionUndo : TrackingEvent {
  override val name: String = "draw_on_click_selection_undo"
  override val extras: Bundle = Bundle()
}
