/*
 * Describes the tracking event for a vertical canvas flip; its extras Bundle is empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickFlipVertical : TrackingEvent {
  override val name: String = "draw_canvas_on_click_flip_vertical"
  override val extras: Bundle = Bundle()
}
