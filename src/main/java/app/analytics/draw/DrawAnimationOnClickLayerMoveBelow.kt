/*
 * Builds a move-below tracking event that holds only the layer index, stored as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerMoveBelow(layerIndex: Int) : TrackingEvent {
    override val name = "draw_animation_on_click_layer_move_below"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
    }
}
