/*
 * Builds a cell clear tracking event that holds the frame index and the layer index as decimal
 * strings.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickCellClear(frameIndex: Int, layerIndex: Int) : TrackingEvent {
    override val name = "draw_animation_on_click_cell_clear"
    override val extras: Bundle = Bundle().apply {
        putString("frame_index", frameIndex.toString())
        putString("layer_index", layerIndex.toString())
    }
}
