/*
 * Defines the disabled_pen_mode analytics event, which carries only its name and no extras.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class DisabledPenModeEvent : TrackingEvent {

  override val name: String = "disabled_pen_mode"

  override val extras: Bundle = Bundle()
}
