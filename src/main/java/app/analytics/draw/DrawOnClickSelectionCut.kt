/*
 * Builds a TrackingEvent with no arguments, a fixed name and no extras entries.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionCut : TrackingEvent {

	override val name = "draw_on_click_selection_cut"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
