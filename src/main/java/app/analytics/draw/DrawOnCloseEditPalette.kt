/*
 * Builds a TrackingEvent with a fixed name and no extras, since it takes no arguments.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnCloseEditPalette : TrackingEvent {

	override val name = "draw_on_close_edit_palette"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
