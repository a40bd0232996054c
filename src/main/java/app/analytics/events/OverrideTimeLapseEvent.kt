/*
 * Builds the override_time_lapse analytics event, sending the canvas id as a decimal string under
 * canvas_id.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class OverrideTimeLapseEvent(
  canvasId: Int,
) : TrackingEvent {

  override val name: String = "override_time_lapse"

  override val extras: Bundle = Bundle().apply {
    putString("canvas_id", canvasId.toString())
  }
}
