/*
 * Describes the tracking event for removing the canvas background image; its extras Bundle is
 * empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickBackgroundImageRemove : TrackingEvent {
  override val name: String = "draw_canvas_on_click_background_image_remove"
  override val extras: Bundle = Bundle()
}
