/*
 * Describes the tracking event for the always-display-palette switch, logging its state under
 * "is_on" as "true" or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnCheckedAlwaysDisplayPalette(isAlwaysDisplay: Boolean) : TrackingEvent {
  override val name: String = "draw_on_checked_always_display_palette"
  override val extras: Bundle =
    Bundle().apply {
      putString("is_on", isAlwaysDisplay.toString())
    }
}
