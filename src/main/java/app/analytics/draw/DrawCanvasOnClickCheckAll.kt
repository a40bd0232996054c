/*
 * Describes the tracking event for the check-all control; the flag is logged as the string "true"
 * or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickCheckAll(isCheckAll: Boolean) : TrackingEvent {
  override val name: String = "draw_canvas_on_click_check_all"
  override val extras: Bundle =
    Bundle().apply {
      putString("is_check_all", isCheckAll.toString())
    }
}
