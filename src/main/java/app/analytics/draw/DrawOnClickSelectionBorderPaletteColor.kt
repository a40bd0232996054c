package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.u_2

class DrawOnClickSelectionBorderPaletteColor(color: Int) : TrackingEvent {

	override val name = "draw_on_click_selection_border_palette_color"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// Only the string from u_2.D goes under "color"; the raw Int isn't kept.
		extras.putString("color", u_2.D(color))
	}
}
