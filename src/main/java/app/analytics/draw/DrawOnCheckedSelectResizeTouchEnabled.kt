/*
 * Builds a TrackingEvent with a fixed name and one "is_on" extra that records the Boolean as text.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnCheckedSelectResizeTouchEnabled(isOn: Boolean) : TrackingEvent {

	override val name = "draw_on_checked_select_resize_touch_enabled"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// Passing true stores "true".
		extras.putString("is_on", if (isOn) "true" else "false")
	}
}
