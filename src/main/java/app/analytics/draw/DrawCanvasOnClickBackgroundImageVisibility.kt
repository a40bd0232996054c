/*
 * Describes the tracking event for toggling background image visibility, logging the new state
 * under "is_visible".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickBackgroundImageVisibility(
  isBackgroundVisible: Boolean,
) : TrackingEvent {
  override val name: String = "draw_canvas_on_click_background_image_visibility"
  override val extras: Bundle =
    Bundle().apply {
      // The flag is stored as the text "true" or "false", not as a Boolean extra.
      putString("is_visible", isBackgroundVisible.toString())
    }
}
