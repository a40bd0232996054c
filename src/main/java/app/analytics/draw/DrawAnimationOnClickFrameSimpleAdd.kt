/*
 * Describes the simple frame add tracking event; its only extra is the frame index as a decimal
 * string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawAnimationOnClickFrameSimpleAdd(frameIndex: Int) : TrackingEvent {
  override val name: String = "draw_animation_on_click_frame_simple_add"
  override val extras: Bundle =
    Bundle().apply {
      putString("frame_index", frameIndex.toString())
    }
}
