/*
 * Builds a frame move tracking event that holds the source and target indices as strings and the
 * optional tag, which is stored as null when absent.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationMovedFrame(
    fromFrameIndex: Int,
    toFrameIndex: Int,
    frameTag: String?,
) : TrackingEvent {
    override val name = "draw_animation_moved_frame"
    override val extras = Bundle().apply {
        putString("from_frame_index", fromFrameIndex.toString())
        putString("to_frame_index", toFrameIndex.toString())
        putString("tag", frameTag)
    }
}
