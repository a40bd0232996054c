/*
 * Builds a TrackingEvent with a fixed name and an empty extras Bundle.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionCopy : TrackingEvent {

	override val name = "draw_on_click_selection_copy"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
