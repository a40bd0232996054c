/*
 * Builds a TrackingEvent with a fixed name whose only extra is the "is_on" flag as text.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnCheckedShapeFixedRatio(isOn: Boolean) : TrackingEvent {

	override val name = "draw_on_checked_shape_fixed_ratio"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// The key is the same "is_on" that the other checked events use.
		extras.putString("is_on", if (isOn) "true" else "false")
	}
}
