/*
 * Describes the frame delete tracking event, with the active frame index and tag put in its extras
 * as strings.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawAnimationOnClickFrameDelete(
  activeFrameIndex: Int,
  tag: String,
) : TrackingEvent {
  override val name: String = "draw_animation_on_click_frame_delete"
  override val extras: Bundle =
    Bundle().apply {
      // The index becomes decimal text, so a value of -1 is still logged, as "-1".
      putString("frame_index", activeFrameIndex.toString())
      putString("tag", tag)
    }
}
