/*
 * Describes a tracking event holding a frame index and whether that frame is the active one, both
 * put in its extras as strings.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawAnimationOnClickFrameSimple(
  frameIndex: Int,
  isActiveFrame: Boolean,
) : TrackingEvent {
  override val name: String = "draw_animation_on_click_frame_simple"
  override val extras: Bundle =
    Bundle().apply {
      putString("frame_index", frameIndex.toString())
      // Boolean.toString gives "true" or "false", so the flag is logged as text, not as a Boolean.
      putString("is_active_frame", isActiveFrame.toString())
    }
}
