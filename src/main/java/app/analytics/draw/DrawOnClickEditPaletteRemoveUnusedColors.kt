/*
 * Builds a TrackingEvent with no constructor arguments, a fixed name and extras left empty.
 */
package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle

class DrawOnClickEditPaletteRemoveUnusedColors : TrackingEvent {

	override val name = "draw_on_click_edit_palette_remove_unused_colors"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)
}
