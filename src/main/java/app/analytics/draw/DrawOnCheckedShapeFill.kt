/*
 * Builds a TrackingEvent with a fixed name and an "is_on" extra spelled "true" or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnCheckedShapeFill(isOn: Boolean) : TrackingEvent {

	override val name = "draw_on_checked_shape_fill"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// The Boolean is stored as a string, not put into the Bundle as a Boolean.
		extras.putString("is_on", if (isOn) "true" else "false")
	}
}
