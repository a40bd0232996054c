/*
 * Describes the tracking event for picking a pen pattern, logging the PenPattern's label under
 * "pen_pattern".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import app.canvas.PenPattern

internal class DrawOnClickPenPattern(penPattern: PenPattern) : TrackingEvent {
  override val name: String = "draw_on_click_pen_pattern"
  override val extras: Bundle =
    Bundle().apply {
      putString("pen_pattern", penPattern.label)
    }
}
