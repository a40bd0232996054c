/*
 * Records a layer reorder as the source and target indexes, so moving layer 2 to position 0 sends
 * "2" and "0".
 */
package app.analytics.draw

import android.os.Bundle
import analytics.TrackingEvent

class CanvasLayerMoved(
    fromLayerIndex: Int,
    toLayerIndex: Int,
) : TrackingEvent {
    override val name: String = "draw_canvas_on_move_layer"

    private val params = Bundle().apply {
        putString("from_layer_index", fromLayerIndex.toString())
        putString("to_layer_index", toLayerIndex.toString())
    }

    override val extras: Bundle
        get() = params
}
