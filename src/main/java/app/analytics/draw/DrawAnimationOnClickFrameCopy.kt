/*
 * Describes the frame copy tracking event; its extras are filled once at construction with the
 * active frame index and tag as strings.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawAnimationOnClickFrameCopy(
  activeFrameIndex: Int,
  tag: String,
) : TrackingEvent {
  override val name: String = "draw_animation_on_click_frame_copy"
  override val extras: Bundle =
    Bundle().apply {
      putString("frame_index", activeFrameIndex.toString())
      putString("tag", tag)
    }
}
