/*
 * Builds the launched analytics event, sending the given total launch count as a string under
 * totalLaunchCount.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class LaunchedEvent(
  totalLaunchCount: Int,
) : TrackingEvent {

  override val name: String = "launched"

  override val extras: Bundle = Bundle().apply {
    putString("totalLaunchCount", totalLaunchCount.toString())
  }
}
