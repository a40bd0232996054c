/*
 * Builds a tracking event for a layer transparency change, storing the layer index and the
 * transparency as decimal strings under two keys.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawAnimationChangedLayerTransparency(layerIndex: Int, transparency: Int) : TrackingEvent {
    override val name = "draw_animation_changed_layer_transparency"
    override val extras: Bundle = Bundle().apply {
        putString("layer_index", layerIndex.toString())
        putString("transparency", transparency.toString())
    }
}
