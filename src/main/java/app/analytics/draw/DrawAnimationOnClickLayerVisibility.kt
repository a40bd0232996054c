/*
 * Builds a layer visibility tracking event that holds the layer index and the flag as the string
 * "true" or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationOnClickLayerVisibility(layerIndex: Int, isVisible: Boolean) :
    TrackingEvent {
    override val name = "draw_animation_on_click_layer_visibility"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
        putString("is_visible", isVisible.toString())
    }
}
