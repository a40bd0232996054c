/*
 * Records a click on a timeline cell, with its frame and layer indexes and whether it was the
 * active cell, stored once when built.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationCellClicked(
    frameIndex: Int,
    layerIndex: Int,
    isActiveCell: Boolean,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_cell"

    private val params = Bundle().apply {
        putString("frame_index", frameIndex.toString())
        putString("layer_index", layerIndex.toString())
        // The flag is stored as the text "true" or "false", not as a Bundle boolean.
        putString("is_active_cell", if (isActiveCell) "true" else "false")
    }

    override val extras: Bundle
        get() = params
}
