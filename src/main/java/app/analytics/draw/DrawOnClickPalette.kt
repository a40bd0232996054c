/*
 * Describes the tracking event for a palette tap; its extras Bundle is empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickPalette : TrackingEvent {
  override val name: String = "draw_on_click_palette"
  override val extras: Bundle = Bundle()
}
