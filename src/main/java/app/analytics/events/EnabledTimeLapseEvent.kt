/*
 * Builds the enabled_time_lapse analytics event, sending the canvas id as a decimal string under
 * canvas_id.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class EnabledTimeLapseEvent(
  canvasId: Int,
) : TrackingEvent {

  override val name: String = "enabled_time_lapse"

  override val extras: Bundle = Bundle().apply {
    putString("canvas_id", canvasId.toString())
  }
}
