/*
 * Describes the tracking event for a preview size change, with the size stored as a decimal
 * string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawChangedPreviewSize(previewSize: Int) : TrackingEvent {
  override val name: String = "draw_changed_preview_size"
  override val extras: Bundle =
    Bundle().apply {
      putString("preview_size", previewSize.toString())
    }
}
