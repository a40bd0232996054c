/*
 * Describes the tracking event for opening preview settings; it has no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawOnClickPreviewSettings : TrackingEvent {
  override val name: String = "draw_on_click_preview_settings"
  override val extras: Bundle = Bundle()
}
