/*
 * Describes the tracking event for opening the background image setting; it carries no extras.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickBackgroundImageSetting : TrackingEvent {
  override val name: String = "draw_canvas_on_click_background_image_setting"
  override val extras: Bundle = Bundle()
}
