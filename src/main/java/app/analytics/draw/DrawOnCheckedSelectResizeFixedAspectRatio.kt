/*
 * Builds a TrackingEvent with a fixed name and a single "is_on" extra holding "true" or "false".
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnCheckedSelectResizeFixedAspectRatio(isOn: Boolean) : TrackingEvent {

	override val name = "draw_on_checked_select_resize_fixed_aspect_ratio"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// Passing false stores the string "false", not an empty value.
		extras.putString("is_on", if (isOn) "true" else "false")
	}
}
