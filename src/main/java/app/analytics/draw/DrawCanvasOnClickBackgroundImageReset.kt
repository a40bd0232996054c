/*
 * Describes the tracking event for resetting the canvas background image, sent with an empty
 * extras Bundle.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickBackgroundImageReset : TrackingEvent {
  override val name: String = "draw_canvas_on_click_background_image_reset"
  override val extras: Bundle = Bundle()
}
