/*
 * Records a cell copy click, with the frame and layer indexes as decimal strings set once in a
 * Bundle that extras returns unchanged.
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationCellCopyClicked(
    frameIndex: Int,
    layerIndex: Int,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_cell_copy"

    private val params = Bundle().apply {
        putString("frame_index", frameIndex.toString())
        putString("layer_index", layerIndex.toString())
    }

    override val extras: Bundle
        get() = params
}
