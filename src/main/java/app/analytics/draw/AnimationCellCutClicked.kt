/*
 * Logs a cell cut click, with the frame and layer indexes converted to strings at construction and
 * read back through extras.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationCellCutClicked(
    frameIndex: Int,
    layerIndex: Int,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_cell_cut"

    private val params = Bundle().apply {
        putString("frame_index", frameIndex.toString())
        putString("layer_index", layerIndex.toString())
    }

    override val extras: Bundle
        get() = params
}
