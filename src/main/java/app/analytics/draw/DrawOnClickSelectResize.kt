/*
 * Describes the tracking event for the select-resize tap; its extras are empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickSelectResize : TrackingEvent {
  override val name: String = "draw_on_click_select_resize"
  override val extras: Bundle = Bundle()
}
