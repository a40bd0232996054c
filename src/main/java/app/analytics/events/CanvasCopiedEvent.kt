/*
 * Builds the canvas_copied analytics event, sending the canvas id as a decimal string under
 * canvas_id.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class CanvasCopiedEvent(
  canvasId: Int,
) : TrackingEvent {

  override val name: String = "canvas_copied"

  override val extras: Bundle = Bundle().apply {
    putString("canvas_id", canvasId.toString())
  }
}
