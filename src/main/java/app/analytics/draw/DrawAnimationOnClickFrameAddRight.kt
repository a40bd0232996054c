/*
 * Describes one tracking event whose extras hold the active frame index and the tag, both as
 * strings.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawAnimationOnClickFrameAddRight(
  activeFrameIndex: Int,
  tag: String,
) : TrackingEvent {
  override val name: String = "draw_animation_on_click_frame_add_right"
  override val extras: Bundle =
    Bundle().apply {
      // The Int index is turned into decimal text, so 0 is logged as "0".
      putString("frame_index", activeFrameIndex.toString())
      putString("tag", tag)
    }
}
