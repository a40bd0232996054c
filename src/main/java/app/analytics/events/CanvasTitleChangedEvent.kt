/*
 * Defines the canvas_title_changed analytics event, which is sent with an empty extras Bundle.
 */
package app.analytics.events

import android.os.Bundle
import analytics.TrackingEvent

class CanvasTitleChangedEvent : TrackingEvent {

  override val name: String = "canvas_title_changed"

  override val extras: Bundle = Bundle()
}
