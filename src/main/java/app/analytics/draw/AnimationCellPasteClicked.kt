/*
 * Logs a cell paste click; the target frame and layer indexes become decimal strings, for example
 * 3 and 0 become "3" and "0".
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class AnimationCellPasteClicked(
    frameIndex: Int,
    layerIndex: Int,
) : TrackingEvent {
    override val name: String = "draw_animation_on_click_cell_paste"

    private val params = Bundle().apply {
        putString("frame_index", frameIndex.toString())
        putString("layer_index", layerIndex.toString())
    }

    override val extras: Bundle
        get() = params
}
