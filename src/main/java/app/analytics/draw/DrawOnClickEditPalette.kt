/*
 * Builds a TrackingEvent with a fixed name and an empty Bundle, since it takes no arguments.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickEditPalette : TrackingEvent {

	override val name = "draw_on_click_edit_palette"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
