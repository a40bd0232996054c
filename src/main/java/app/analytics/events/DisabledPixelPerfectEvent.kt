/*
 * Defines the disabled_pixel_perfect analytics event, which carries only its name and no extras.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class DisabledPixelPerfectEvent : TrackingEvent {

  override val name: String = "disabled_pixel_perfect"

  override val extras: Bundle = Bundle()
}
