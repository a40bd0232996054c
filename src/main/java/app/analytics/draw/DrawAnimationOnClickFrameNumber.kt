/*
 * Describes the tracking event for a tap on a frame number; its only extra is that frame's index
 * as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawAnimationOnClickFrameNumber(
  frameIndex: Int,
) : TrackingEvent {
  override val name: String = "draw_animation_on_click_frame_number"
  override val extras: Bundle =
    Bundle().apply {
      putString("frame_index", frameIndex.toString())
    }
}
