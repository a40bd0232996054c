/*
 * Builds the canvas_deleted analytics event, sending the Int canvas id as its decimal string under
 * canvas_id.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class CanvasDeletedEvent(
  canvasId: Int,
) : TrackingEvent {

  override val name: String = "canvas_deleted"

  override val extras: Bundle = Bundle().apply {
    putString("canvas_id", canvasId.toString())
  }
}
