/*
 * Describes the layer add tracking event; the layerCount argument is logged under the
 * "layer_index" key as a decimal string.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

internal class DrawCanvasOnClickLayerAdd(layerCount: Int) : TrackingEvent {
  override val name: String = "draw_canvas_on_click_layer_add"
  override val extras: Bundle =
    Bundle().apply {
      putString("layer_index", layerCount.toString())
    }
}
