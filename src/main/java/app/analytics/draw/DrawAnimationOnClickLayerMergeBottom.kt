/*
 * Builds a merge-bottom tracking event for the animation screen that holds only the layer index,
 * as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerMergeBottom(layerIndex: Int) : TrackingEvent {
    override val name = "draw_animation_on_click_layer_merge_bottom"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
    }
}
