/*
 * Defines the enabled_pen_mode analytics event, which carries only its name and no extras.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class EnabledPenModeEvent : TrackingEvent {

  override val name: String = "enabled_pen_mode"

  override val extras: Bundle = Bundle()
}
