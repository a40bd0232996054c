/*
 * Builds a TrackingEvent that takes no arguments and keeps its Bundle empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickSelectionBorderPalette : TrackingEvent {

	override val name = "draw_on_click_selection_border_palette"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
