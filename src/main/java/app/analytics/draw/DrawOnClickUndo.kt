/*
 * Builds a TrackingEvent with a fixed name and an empty Bundle.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickUndo : TrackingEvent {

	override val name = "draw_on_click_undo"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
