/*
 * Describes the tracking event for a change in the select-resize edge touch state, logging the
 * Edge's value string under "edge".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import app.color.Edge

internal class DrawOnChangeSelectResizeEdgeTouchStatus(edge: Edge) : TrackingEvent {
  override val name: String = "draw_on_change_select_resize_edge_touch_status"
  override val extras: Bundle =
    Bundle().apply {
      putString("edge", edge.value)
    }
}
