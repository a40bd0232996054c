package app.analytics.draw

import analytics.TrackingEvent
import android.os.Bundle
import androidx.activity.ColorCodes

class DrawOnClickSelectionBorderPaletteColor(color: Int) : TrackingEvent {

	override val name = "draw_on_click_selection_border_palette_color"
	override val extras = Bundle()
	override val tag: String get() = TrackingEvent.describe(this)

	init {
		// Only the string from ColorCodes.toHex goes under "color"; the raw Int isn't kept.
		extras.putString("color", ColorCodes.toHex(color))
	}
}
