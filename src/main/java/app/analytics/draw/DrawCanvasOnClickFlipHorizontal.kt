/*
 * Describes the tracking event for a horizontal canvas flip; its extras Bundle is empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickFlipHorizontal : TrackingEvent {
  override val name: String = "draw_canvas_on_click_flip_horizontal"
  override val extras: Bundle = Bundle()
}
